/*
 * Serializable holder for one area's scored result: its land type, points and crown count, set
 * through plain setters and read back unchanged, with no computation here.
 */
package com.quanetro.kingdominoscore.models;

import java.io.Serializable;

public class AreaScore implements Serializable {
    private TileTypes areaType;
    private int mScore;
    private int mCouronneCount;

    public TileTypes getAreaType() {
        return areaType;
    }

    public int getScore() {
        return mScore;
    }

    public int getCouronneCount() {
        return mCouronneCount;
    }

    public void setAreaType(TileTypes type) {
        areaType = type;
    }

    public void setScore(int score) {
        mScore = score;
    }

    public void setCouronneCount(int count) {
        mCouronneCount = count;
    }
}
