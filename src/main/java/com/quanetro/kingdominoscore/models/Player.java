/*
 * Pairs a board with a score; Score is null until it is assigned.
 */
package com.quanetro.kingdominoscore.models;

import java.io.Serializable;

public class Player implements Serializable {
    public PlayerGameBoard GameBoard;
    public PlayerScore Score;
}
