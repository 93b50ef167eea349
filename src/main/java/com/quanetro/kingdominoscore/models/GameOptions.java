/*
 * Mutable, serializable settings for one game: board size, player count and names, game type,
 * expansions, two quests and the origins mode. Its helpers derive flags from GameType, UseLaCour
 * and KdoMode.
 */
package com.quanetro.kingdominoscore.models;

import java.io.Serializable;

public class GameOptions implements Serializable {
    public static final int FULL_DOMAIN_SCORE = 5;
    public static final int CENTERED_CASTLE_SCORE = 10;

    public static final int SMALL_DOMAIN_SIZE = 5;
    public static final int BIG_DOMAIN_SIZE = 7;
    public static final int MAX_PLAYERS = 5;

    public static final short GAMETYPE_KINGDOMINO = 0;
    public static final short GAMETYPE_QUEENDOMINO = 1;
    public static final short GAMETYPE_KDORIGINS = 2;

    public static final short MODE_NOT_DEFINED = 0;
    public static final short MODE_1_DISCOVERY = 1;
    public static final short MODE_2_TOTEM = 2;
    public static final short MODE_3_TRIBE = 3;


    public boolean WithCenteredCastleBonus = true;
    public boolean WithFullDomainBonus = true;

    public int DomainSize = SMALL_DOMAIN_SIZE;
    public int PlayerCount = 1;
    /**
     * Always sized for MAX_PLAYERS, independent of PlayerCount.
     */
    public final String[] PlayerNames = new String[MAX_PLAYERS];
    public boolean IsQuickScore = false;

    public short GameType = GAMETYPE_KINGDOMINO;
    public boolean UseAgeOfGiants = false;

    /**
     * Quest values are GameQuests codes, and NONE means no quest.
     */
    public int Quest1 = GameQuests.NONE;
    public int Quest2 = GameQuests.NONE;

    public boolean UseLaCour = false;

    /**
     * Holds one of the MODE_* values.
     */
    public int KdoMode = MODE_NOT_DEFINED;

    public boolean isQueenDomino() {
        return GameType == GAMETYPE_QUEENDOMINO;
    }

    public boolean isKingDomino() {
        return GameType == GAMETYPE_KINGDOMINO;
    }

    public boolean isKingDominoOrigins() {
        return GameType == GAMETYPE_KDORIGINS;
    }

    public boolean useTokens() {
        // True when UseLaCour is set, or for origins games whose mode is above discovery, that is
        // totem (2) or tribe (3); MODE_NOT_DEFINED (0) and discovery give false.
        return UseLaCour || (isKingDominoOrigins() && KdoMode > MODE_1_DISCOVERY);
    }

    public boolean useTotems() {
        // Only origins games in totem mode get totems, so tribe mode uses tokens without totems.
        return isKingDominoOrigins() && KdoMode == MODE_2_TOTEM;
    }
}
