/*
 * Represents one game: its options, a random id, a creation time and one player per PlayerCount,
 * each given a fresh board built from the domain size and game type. Winners are found by feeding
 * each scored player's combined tiebreak key into BestScore.
 */
package com.quanetro.kingdominoscore.models;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import java.util.UUID;

public class Game implements Serializable {
    private final GameOptions options;
    private final Player [] players;
    private final String id;
    private final Date date;

    public Game(GameOptions options) {
        this.options = options;
        this.id = UUID.randomUUID().toString();
        this.players = new Player[options.PlayerCount];
        this.date = new Date();
        for (int i = 0; i < options.PlayerCount; i++) {
            Player player = new Player();
            player.GameBoard = new PlayerGameBoard(options.DomainSize, options.GameType);
            players[i] = player;
        }
    }

    public GameOptions getOptions() {
        return options;
    }

    public String getId() {
        return this.id;
    }

    public Date getDate() {
        return this.date;
    }

    public Player getPlayer(int playerIndex) {
        return this.players[playerIndex];
    }

    public List<Integer> getWinnerIndexes() {
        BestScore bestScore = new BestScore();
        for (int i = 0; i < options.PlayerCount; i++) {
            PlayerScore playerScore = getPlayer(i).Score;
            if (playerScore != null) {
                // Packs the total, then the biggest area size, then the crowns into one number, so
                // ties fall through in that order; e.g. total 50, area 12 and crowns 7 give
                // 501207. The packing holds only while area size and crowns stay below 100.
                // Players with no score yet are skipped.
                bestScore.processScore(i, playerScore.getTotalScore() * 10000 + playerScore.BiggestAreaSize * 100 + playerScore.TotalCouronneCount);
            }
        }

        return bestScore.getPlayers();
    }
}
