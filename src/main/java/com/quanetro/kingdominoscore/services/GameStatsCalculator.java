/*
 * Builds player statistics from a list of saved games: the set of distinct player names, the
 * record of one named player, or a record made only of each game's winning score.
 */
package com.quanetro.kingdominoscore.services;

import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.PlayerFullStats;
import com.quanetro.kingdominoscore.models.PlayerScore;

import java.util.HashSet;
import java.util.List;

public class GameStatsCalculator {

    public HashSet<String> getPlayerNames(List<Game> games) {
        HashSet<String> names = new HashSet<>();

        for (Game game : games) {
            // Only the first PlayerCount entries of PlayerNames are read. Blank names are skipped
            // and the rest trimmed, so the set holds names in the form that calculate compares
            // against; case still matters.
            for (int i = 0; i < game.getOptions().PlayerCount; i++) {
                String name = game.getOptions().PlayerNames[i];
                if (name == null || name.trim().isEmpty())
                    continue;
                names.add(name.trim());
            }
        }

        return names;
    }

    public PlayerFullStats calculate(String playerName, List<Game> games) {
        PlayerFullStats stats = new PlayerFullStats();

        for (Game game : games) {
            for (int i = 0; i < game.getOptions().PlayerCount; i++) {
                String name = game.getOptions().PlayerNames[i];
                // Case-sensitive match on the stored name, trimmed as in getPlayerNames. A player
                // listed twice in one game adds that game twice.
                if (name != null && name.trim().equals(playerName)) {
                    PlayerScore score = game.getPlayer(i).Score;
                    boolean isWinner = game.getWinnerIndexes().contains(i);
                    stats.addGame(game.getOptions(), score.getTotalScore(), isWinner);
                }
            }
        }

        return stats;
    }

    public PlayerFullStats calculate(List<Game> games) {
        PlayerFullStats stats = new PlayerFullStats();

        for (Game game : games) {
            // Uses only the first winner index, so a tie adds one game. Every game must have at
            // least one winner index, or get(0) throws.
            PlayerScore score = game.getPlayer(game.getWinnerIndexes().get(0)).Score;
            stats.addGame(game.getOptions(), score.getTotalScore(), true);
        }

        return stats;
    }
}
