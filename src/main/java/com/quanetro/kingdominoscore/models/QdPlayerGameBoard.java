/*
 * Per-player queendomino counters and queen flag, created by PlayerGameBoard for that game type.
 */
package com.quanetro.kingdominoscore.models;

import java.io.Serializable;

public class QdPlayerGameBoard implements Serializable{
    public int CoinCount;
    public int KnightCount;
    public boolean HasQueen;
    public int TowerCount;
}
