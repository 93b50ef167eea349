/*
 * Serializable score breakdown for one player. Each component score is set on its own, and
 * refreshTotalScore sums them into the stored total, which getTotalScore returns until the next
 * refresh.
 */
package com.quanetro.kingdominoscore.models;

import com.quanetro.kingdominoscore.annotations.Exclude;

import java.io.Serializable;

public class PlayerScore implements Serializable {
    @Exclude
    private AreaScore [] mAreaScores;
    private int mTotalScore;
    @Exclude
    private int mTotalAreaScore;
    @Exclude
    private int mQuest1Score;
    @Exclude
    private int mQuest2Score;
    /**
     * Game.getWinnerIndexes uses this and BiggestAreaSize only as tiebreakers after the total.
     */
    public int TotalCouronneCount;
    public int BiggestAreaSize;

    @Exclude
    public int CoinScore;

    @Exclude
    public int KnightScore;
    @Exclude
    public int ConstructionsScore;
    @Exclude
    public int QueenScore;
    @Exclude
    public int TowerScore;

    @Exclude
    public int TokenScore;
    @Exclude
    public int PerDomainScore;

    public int getTotalScore() { return mTotalScore; }

    public int getTotalAreaScore() { return mTotalAreaScore; }

    /**
     * The centered-castle and full-domain bonuses share storage with quest 1 and quest 2, so
     * setting one overwrites the other.
     */
    public int getCenteredCastleBonus() { return mQuest1Score; }

    public int getFullDomainBonus() { return mQuest2Score; }

    public int getQuest1Score() { return mQuest1Score; }

    public int getQuest2Score() { return mQuest2Score; }

    public AreaScore[] getAreaScores() { return mAreaScores; }

    public void refreshTotalScore() {
        // Must be called after any component changes, since getTotalScore only returns the stored
        // field. TotalCouronneCount and BiggestAreaSize are not part of the sum.
        mTotalScore = mTotalAreaScore + mQuest1Score + mQuest2Score + CoinScore + PerDomainScore
                + TowerScore + KnightScore + ConstructionsScore + QueenScore + TokenScore;
    }

    public void setTotalAreaScore(int score) {
        mTotalAreaScore = score;
    }

    public void setCenteredCastleBonus(int score) {
        mQuest1Score = score;
    }

    public void setFullDomainBonus(int score) {
        mQuest2Score = score;
    }

    public void setQuest1Score(int score) {
        mQuest1Score = score;
    }

    public void setQuest2Score(int score) {
        mQuest2Score = score;
    }

    public void setAreaScores(AreaScore[] scores) { mAreaScores = scores; }
}
