/*
 * Accumulates the game count, wins, best score and total points for one bucket of games, and
 * derives the average and win percentage on request.
 */
package com.quanetro.kingdominoscore.models;

public class PlayerStats {
    private int gameCount;
    private int winCount;
    private int bestScore;
    private int totalPoints;

    public int getGameCount() { return gameCount; }

    public int getWinCount() { return winCount; }

    public int getBestScore() { return bestScore; }

    /**
     * Integer division truncates. Math.max turns zero games into 0 instead of dividing by zero.
     */
    public int getAverageScore() { return totalPoints / Math.max(1, gameCount); }

    public int getWinPercentage() {
        // Truncated percentage; e.g. 2 wins in 3 games gives 66.
        return (winCount * 100) / Math.max(1, gameCount);
    }

    public void addGame(int score, boolean isWinner) {
        gameCount++;
        totalPoints += score;
        // The best starts at 0, so it stays at 0 if every score is negative.
        bestScore = Math.max(bestScore, score);

        if (isWinner) {
            winCount++;
        }
    }
}
