/*
 * Defines integer quest codes, builds the list of selectable quests with localized labels, and
 * classifies codes. The corner codes and the proximity codes each cover six land types in
 * contiguous ranges. Those ranges let simple bounds checks classify a code and let getTileType map
 * either family to the same land type.
 */
package com.quanetro.kingdominoscore.models;

import android.content.res.Resources;

import com.quanetro.kingdominoscore.R;

import java.util.ArrayList;
import java.util.List;

public class GameQuests {
    /**
     * Zero means no quest and matches GameOptions' default for Quest1 and Quest2.
     */
    public static final int NONE = 0;

    /**
     * Corner quests occupy 1 to 6 and proximity quests 7 to 12, in the same land order (wheat,
     * prairie, forest, water, swamp, gold). isKingdomCorner and isProximity rely on these ranges
     * staying contiguous.
     */
    public static final int KINGDOM_CORNER_WHEAT = 1;
    public static final int KINGDOM_CORNER_PRAIRIE = 2;
    public static final int KINGDOM_CORNER_FOREST = 3;
    public static final int KINGDOM_CORNER_WATER = 4;
    public static final int KINGDOM_CORNER_SWAMP = 5;
    public static final int KINGDOM_CORNER_GOLD = 6;

    public static final int PROXIMITY_WHEAT = 7;
    public static final int PROXIMITY_PRAIRIE = 8;
    public static final int PROXIMITY_FOREST = 9;
    public static final int PROXIMITY_WATER = 10;
    public static final int PROXIMITY_SWAMP = 11;
    public static final int PROXIMITY_GOLD = 12;

    /**
     * Codes 13 to 17 fall outside both ranges, so getTileType returns unknown for them.
     */
    public static final int FULL_DOMAIN = 13;
    public static final int CENTERED_CASTLE = 14;
    public static final int CORNERED_CASTLE = 15;
    public static final int ALIGNED_CROWNS = 16;
    public static final int DOMAIN_WITHOUT_CROWN = 17;

    /**
     * Builds the list in code order, storing each value as the decimal string of its code and
     * reading each label from the given resources. NONE gets an empty label.
     */
    public static List<ValueLabel> getAllQuests(Resources resources) {
        List<ValueLabel> quests = new ArrayList<>();

        quests.add(new ValueLabel(String.valueOf(NONE), ""));
        quests.add(new ValueLabel(String.valueOf(KINGDOM_CORNER_WHEAT), resources.getString(R.string.label_kingdom_corner_wheat)));
        quests.add(new ValueLabel(String.valueOf(KINGDOM_CORNER_PRAIRIE), resources.getString(R.string.label_kingdom_corner_prairie)));
        quests.add(new ValueLabel(String.valueOf(KINGDOM_CORNER_FOREST), resources.getString(R.string.label_kingdom_corner_forest)));
        quests.add(new ValueLabel(String.valueOf(KINGDOM_CORNER_WATER), resources.getString(R.string.label_kingdom_corner_water)));
        quests.add(new ValueLabel(String.valueOf(KINGDOM_CORNER_SWAMP), resources.getString(R.string.label_kingdom_corner_swamp)));
        quests.add(new ValueLabel(String.valueOf(KINGDOM_CORNER_GOLD), resources.getString(R.string.label_kingdom_corner_gold)));

        quests.add(new ValueLabel(String.valueOf(PROXIMITY_WHEAT), resources.getString(R.string.label_proximity_wheat)));
        quests.add(new ValueLabel(String.valueOf(PROXIMITY_PRAIRIE), resources.getString(R.string.label_proximity_prairie)));
        quests.add(new ValueLabel(String.valueOf(PROXIMITY_FOREST), resources.getString(R.string.label_proximity_forest)));
        quests.add(new ValueLabel(String.valueOf(PROXIMITY_WATER), resources.getString(R.string.label_proximity_water)));
        quests.add(new ValueLabel(String.valueOf(PROXIMITY_SWAMP), resources.getString(R.string.label_proximity_swamp)));
        quests.add(new ValueLabel(String.valueOf(PROXIMITY_GOLD), resources.getString(R.string.label_proximity_gold)));

        // FULL_DOMAIN and CENTERED_CASTLE reuse the labels of the matching bonus options.
        quests.add(new ValueLabel(String.valueOf(FULL_DOMAIN), resources.getString(R.string.label_bonus_full_domain)));
        quests.add(new ValueLabel(String.valueOf(CENTERED_CASTLE), resources.getString(R.string.label_bonus_centered_castle)));
        quests.add(new ValueLabel(String.valueOf(CORNERED_CASTLE), resources.getString(R.string.label_cornered_castle)));
        quests.add(new ValueLabel(String.valueOf(ALIGNED_CROWNS), resources.getString(R.string.label_aligned_crowns)));
        quests.add(new ValueLabel(String.valueOf(DOMAIN_WITHOUT_CROWN), resources.getString(R.string.label_domain_without_crown)));

        return quests;
    }

    public static boolean isKingdomCorner(int questValue) {
        // Inclusive range check on 1 to 6, so NONE (0) and the proximity codes return false.
        return questValue >= KINGDOM_CORNER_WHEAT && questValue <= KINGDOM_CORNER_GOLD;
    }

    public static boolean isProximity(int questValue) {
        // Inclusive range 7 to 12; e.g. PROXIMITY_WATER (10) passes and FULL_DOMAIN (13) does not.
        return questValue >= PROXIMITY_WHEAT && questValue <= PROXIMITY_GOLD;
    }

    public static TileTypes getTileType(int questValue) {
        // Corner and proximity codes for the same land fall through to one return, so
        // KINGDOM_CORNER_FOREST (3) and PROXIMITY_FOREST (9) both give forest. NONE and codes 13
        // and above give unknown.
        switch (questValue) {
            case PROXIMITY_WHEAT:
            case KINGDOM_CORNER_WHEAT:
                return TileTypes.wheat;
            case PROXIMITY_PRAIRIE:
            case KINGDOM_CORNER_PRAIRIE:
                return TileTypes.prairie;
            case PROXIMITY_FOREST:
            case KINGDOM_CORNER_FOREST:
                return TileTypes.forest;
            case PROXIMITY_WATER:
            case KINGDOM_CORNER_WATER:
                return TileTypes.water;
            case PROXIMITY_SWAMP:
            case KINGDOM_CORNER_SWAMP:
                return TileTypes.swamp;
            case PROXIMITY_GOLD:
            case KINGDOM_CORNER_GOLD:
                return TileTypes.gold;
            default:
                return TileTypes.unknown;

        }
    }
}
