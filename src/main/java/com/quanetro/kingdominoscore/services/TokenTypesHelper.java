/*
 * Groups La Cour token types into fixed sets (resources, knights, characters), picks which tokens
 * a game may offer, and adds small classification and parsing helpers. TokenScoreCalculator takes
 * its neighbour-count sets from the getters here and uses isKnight when it walks knight groups.
 * getTokens chooses the offered set from GameOptions, and Origins mode takes precedence over the
 * UseLaCour flag.
 */
package com.quanetro.kingdominoscore.services;

import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.TileTypes;

public class TokenTypesHelper {

    /**
     * The five resource tokens, used as the match set for TwoPointsPerResource.
     */
    private final static LaCourTokenTypes[] resources = new LaCourTokenTypes[]{
            LaCourTokenTypes.WaterResource,
            LaCourTokenTypes.WheatResource,
            LaCourTokenTypes.ForestResource,
            LaCourTokenTypes.PrairieResource,
            LaCourTokenTypes.SwampResource};

    /**
     * Match set for ThreePointsPerKnight neighbour counts. It holds the same five tokens that
     * isKnight accepts.
     */
    private final static LaCourTokenTypes[] knights = new LaCourTokenTypes[]{
            LaCourTokenTypes.OnePointKnight,
            LaCourTokenTypes.TwoPointsKnight,
            LaCourTokenTypes.FourPointsKnight,
            LaCourTokenTypes.ThreePointsKnight,
            LaCourTokenTypes.ThreePointsPerKnight

    };

    /**
     * Scoring characters counted by TwoPointsPerMeeple, the knights among them.
     */
    private final static LaCourTokenTypes[] characters = new LaCourTokenTypes[]{
            LaCourTokenTypes.ThreePointsPerWater,
            LaCourTokenTypes.ThreePointsPerWheat,
            LaCourTokenTypes.ThreePointsPerPrairie,
            LaCourTokenTypes.ThreePointsPerForest,
            LaCourTokenTypes.OnePointPerCrown,
            LaCourTokenTypes.ThreePointsPerKnight,
            LaCourTokenTypes.TwoPointsPerMeeple,
            LaCourTokenTypes.TwoPointsPerResource,
            LaCourTokenTypes.FourPointsKnight,
            LaCourTokenTypes.ThreePointsKnight,
            LaCourTokenTypes.FivePointsPerSwamp,
            LaCourTokenTypes.FourPointsPerForest,
            LaCourTokenTypes.OnePointKnight,
            LaCourTokenTypes.TwoPointsKnight
    };

    /**
     * Tokens offered when La Cour is on outside Origins. The first entry is None, followed by four
     * resources (no swamp) and then the characters.
     */
    private final static LaCourTokenTypes[] laCourTokens = new LaCourTokenTypes[]{
            LaCourTokenTypes.None,
            LaCourTokenTypes.WaterResource,
            LaCourTokenTypes.WheatResource,
            LaCourTokenTypes.ForestResource,
            LaCourTokenTypes.PrairieResource,

            LaCourTokenTypes.ThreePointsPerWater,
            LaCourTokenTypes.ThreePointsPerWheat,
            LaCourTokenTypes.ThreePointsPerPrairie,
            LaCourTokenTypes.ThreePointsPerForest,
            LaCourTokenTypes.OnePointPerCrown,
            LaCourTokenTypes.ThreePointsPerKnight,
            LaCourTokenTypes.TwoPointsPerMeeple,
            LaCourTokenTypes.TwoPointsPerResource,
            LaCourTokenTypes.FourPointsKnight,
            LaCourTokenTypes.ThreePointsKnight
    };

    /**
     * Tokens offered in Origins mode. Compared with laCourTokens, this set swaps wheat for swamp
     * and adds FourPointsPerForest, FivePointsPerSwamp and the one- and two-point knights. It
     * leaves out the wheat and forest three-pointers, ThreePointsPerKnight and FourPointsKnight.
     */
    private final static LaCourTokenTypes[] KdoTokens = new LaCourTokenTypes[]{
            LaCourTokenTypes.None,
            LaCourTokenTypes.WaterResource,
            LaCourTokenTypes.SwampResource,
            LaCourTokenTypes.ForestResource,
            LaCourTokenTypes.PrairieResource,

            LaCourTokenTypes.ThreePointsPerWater,
            LaCourTokenTypes.ThreePointsPerPrairie,
            LaCourTokenTypes.FourPointsPerForest,
            LaCourTokenTypes.FivePointsPerSwamp,
            LaCourTokenTypes.OnePointPerCrown,
            LaCourTokenTypes.TwoPointsPerMeeple,
            LaCourTokenTypes.TwoPointsPerResource,
            LaCourTokenTypes.OnePointKnight,
            LaCourTokenTypes.TwoPointsKnight,
            LaCourTokenTypes.ThreePointsKnight
    };

    /**
     * The getters hand out the backing arrays themselves, so writing into a returned array changes
     * it for every later caller.
     */
    public static LaCourTokenTypes[] getCharacters() {
        return characters;
    }

    public static LaCourTokenTypes[] getKnights() {
        return knights;
    }

    public static LaCourTokenTypes[] getResources() {
        return resources;
    }

    /**
     * Origins is checked first, so UseLaCour has no effect in that mode. When neither applies, a
     * new empty array is returned.
     */
    public static LaCourTokenTypes[] getTokens(GameOptions gameOptions) {
        if (gameOptions.isKingDominoOrigins()) {
            return KdoTokens;
        }

        if (gameOptions.UseLaCour) {
            return laCourTokens;
        }

        return new LaCourTokenTypes[0];
    }


    public static boolean isResource(LaCourTokenTypes laCourToken) {
        switch (laCourToken) {
            case WaterResource:
            case WheatResource:
            case ForestResource:
            case PrairieResource:
            case SwampResource:
                return true;
        }
        return false;
    }

    /**
     * town and any other terrain without a resource token map to None.
     */
    public static LaCourTokenTypes GetResource(TileTypes type) {
        switch (type) {
            case water:
                return LaCourTokenTypes.WaterResource;
            case forest:
                return LaCourTokenTypes.ForestResource;
            case prairie:
                return LaCourTokenTypes.PrairieResource;
            case wheat:
                return LaCourTokenTypes.WheatResource;
            case swamp:
                return LaCourTokenTypes.SwampResource;
        }
        return LaCourTokenTypes.None;
    }

    public static boolean isKnight(LaCourTokenTypes laCourToken) {
        switch (laCourToken) {
            case OnePointKnight:
            case TwoPointsKnight:
            case ThreePointsKnight:
            case ThreePointsPerKnight:
            case FourPointsKnight:
                return true;
        }
        return false;
    }

    /**
     * True for every token that is neither None nor one of the five resources, so the result does
     * not depend on the characters array.
     */
    public static boolean isCharacter(LaCourTokenTypes laCourToken) {
        return laCourToken != LaCourTokenTypes.None && !isResource(laCourToken);
    }

    /**
     * Matches enum constant names while ignoring case, so "waterresource" gives WaterResource.
     * Text that matches no name, null included, yields None rather than an exception.
     */
    public static LaCourTokenTypes parseToken(String line) {
        for (LaCourTokenTypes laCour : LaCourTokenTypes.values()) {
            if (laCour.name().equalsIgnoreCase(line)) {
                return laCour;
            }

        }

        return LaCourTokenTypes.None;

    }

}
