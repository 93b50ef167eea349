/*
 * Tracks the highest score seen and the indexes of all players who reached it.
 */
package com.quanetro.kingdominoscore.models;

import java.util.ArrayList;
import java.util.List;

public class BestScore {
    private int score = 0;
    private final List<Integer> playerIndexes = new ArrayList<>();

    public List<Integer> getPlayers() {
        return playerIndexes;
    }

    public void processScore(int playerIndex, int playerScore) {
        // The best starts at 0, so a first score of 0 counts as a tie and negative scores are
        // dropped.
        if (playerScore == score) {
            playerIndexes.add(playerIndex);
        } else if (playerScore > score) {
            playerIndexes.clear();
            playerIndexes.add(playerIndex);
            score = playerScore;
        }
    }
}
