/*
 * Plain holder for one player's name, total score and winner flag.
 */
package com.quanetro.kingdominoscore.viewModels;

public class PlayerViewModel {

    public String Name;
    public int Score;
    public boolean IsWinner = false;
}
