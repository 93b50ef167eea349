/*
 * Static lookup helpers that list the crown counts and terrains a player can pick, and map
 * construction and La Cour token types to the terrain they refer to.
 */
package com.quanetro.kingdominoscore.services;

import com.quanetro.kingdominoscore.models.ConstructionTypes;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.TileTypes;

import java.util.ArrayList;

public class TileHelper {

    /**
     * Shared by all callers and filled on the first getCrownCountList call. The same list object
     * is returned each time, so a change made by one caller is seen by later callers.
     */
    final static ArrayList<Integer> crownList = new ArrayList<>();

    public static ArrayList<Integer> getCrownCountList() {
        // The emptiness check keeps the values 0 to 3 from being appended again on later calls.
        if (crownList.isEmpty()) {
            crownList.add(0);
            crownList.add(1);
            crownList.add(2);
            crownList.add(3);

        }

        return crownList;
    }

    /**
     * Returns a new list on each call, in TileTypes declaration order, and unknown is included as
     * well.
     */
    public static ArrayList<TileTypes> getAvailableTileTypes(short gameType) {
        ArrayList<TileTypes> retour = new ArrayList<>();
        for (TileTypes tileType : TileTypes.values()) {
            // town tiles are only offered for Queendomino
            if (tileType != TileTypes.town || gameType == GameOptions.GAMETYPE_QUEENDOMINO) {
                retour.add(tileType);
            }
        }
        return retour;
    }

    /**
     * Maps each TwoPointsPer construction to its terrain. Any other construction falls through to
     * unknown.
     */
    public static TileTypes getRelatedTileTypes(ConstructionTypes construction) {
        switch (construction) {
            case TwoPointsPerGold:
                return TileTypes.gold;
            case TwoPointsPerWheat:
                return TileTypes.wheat;
            case TwoPointsPerForest:
                return TileTypes.forest;
            case TwoPointsPerWater:
                return TileTypes.water;
            case TwoPointsPerPrairie:
                return TileTypes.prairie;
            case TwoPointsPerSwamp:
                return TileTypes.swamp;
            case TwoPointsPerTown:
                return TileTypes.town;
        }
        return TileTypes.unknown;
    }

    /**
     * A resource token and the scoring character for the same terrain map alike, so WaterResource
     * and ThreePointsPerWater both give water. Knights, crown, meeple and resource counters fall
     * through to unknown.
     */
    public static TileTypes getRelatedTileTypes(LaCourTokenTypes laCour) {
        switch (laCour) {

            case ThreePointsPerWater:
            case WaterResource:
                return TileTypes.water;
            case ThreePointsPerWheat:
            case WheatResource:
                return TileTypes.wheat;
            case ThreePointsPerForest:
            case FourPointsPerForest:
            case ForestResource:
                return TileTypes.forest;
            case ThreePointsPerPrairie:
            case PrairieResource:
                return TileTypes.prairie;
            case FivePointsPerSwamp:
            case SwampResource:
                return TileTypes.swamp;

        }

        return TileTypes.unknown;
    }
}
