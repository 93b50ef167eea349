/*
 * Keeps separate running stats per game variant for one player. Every game goes into All, then
 * into each bucket whose option matches.
 */
package com.quanetro.kingdominoscore.models;

public class PlayerFullStats {
    public final PlayerStats All = new PlayerStats();
    public final PlayerStats KingDomino = new PlayerStats();
    public final PlayerStats QueenDomino = new PlayerStats();
    public final PlayerStats LaCour = new PlayerStats();
    public final PlayerStats AoG = new PlayerStats();
    public final PlayerStats Kdo = new PlayerStats();

    public void addGame(GameOptions gameOptions, int score, boolean isWinner) {
        All.addGame(score, isWinner);

        // The checks are independent, so one game can count in several buckets; e.g. a kingdomino
        // game with UseLaCour and UseAgeOfGiants updates All, LaCour, AoG and KingDomino.
        if (gameOptions.UseLaCour) {
            LaCour.addGame(score, isWinner);
        }

        if (gameOptions.UseAgeOfGiants) {
            AoG.addGame(score, isWinner);
        }

        if (gameOptions.isQueenDomino()) {
            QueenDomino.addGame(score, isWinner);
        }

        if (gameOptions.isKingDomino()) {
            KingDomino.addGame(score, isWinner);
        }

        if (gameOptions.isKingDominoOrigins()) {
            Kdo.addGame(score, isWinner);
        }
    }
}
