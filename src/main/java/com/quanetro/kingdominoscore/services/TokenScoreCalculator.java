/*
 * Scores the La Cour token on one tile as a fixed part plus a per-unit value times a count read
 * from the board. calculateTileScore combines getFixPoints, getVariablePoints and the private
 * getVariableFactor. The factor counts matching tokens or crowns on neighbouring tiles, or, for
 * knights in Origins mode, the size of the connected knight group. Origins mode changes the result
 * in three places: fixed points drop to 0, ThreePointsKnight gains a per-unit value, and knights
 * gain a non-zero factor.
 */
package com.quanetro.kingdominoscore.services;

import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;

import java.util.Arrays;
import java.util.List;

public class TokenScoreCalculator {


    /**
     * Example outside Origins: ThreePointsPerWater beside two WaterResource tokens scores 3 fixed
     * + 2 × 3 = 9. In Origins the fixed part is 0, which gives 6.
     */
    public static int calculateTileScore(GameOptions gameOptions, Tile currentTile, PlayerGameBoard gameboard) {
        if (currentTile.LaCourToken == LaCourTokenTypes.None) {
            return 0;
        }


        int factor = getVariableFactor(gameOptions, gameboard, currentTile);

        return getFixPoints(gameOptions, currentTile.LaCourToken) + factor * getVariablePoints(gameOptions, currentTile.LaCourToken);
    }

    /**
     * Tokens not listed, such as the resources and FourPointsKnight, fall through to 0 per unit.
     */
    public static int getVariablePoints(GameOptions gameOptions, LaCourTokenTypes laCourToken) {
        switch (laCourToken) {
            case None:
                return 0;

            case OnePointKnight:
            case OnePointPerCrown:
                return 1;

            case TwoPointsKnight:
            case TwoPointsPerMeeple:
            case TwoPointsPerResource:
                return 2;

            case ThreePointsPerWater:
            case ThreePointsPerWheat:
            case ThreePointsPerPrairie:
            case ThreePointsPerForest:
            case ThreePointsPerKnight:
                return 3;
            // Has a per-unit value only in Origins, where its factor is the knight group size.
            // Outside Origins it scores only its fixed 3.
            case ThreePointsKnight:

                if (gameOptions.isKingDominoOrigins()) {
                    return 3;
                }

                return 0;

            case FourPointsPerForest:
                return 4;


            case FivePointsPerSwamp:
                return 5;

        }
        return 0;

    }


    /**
     * Returns 0 in Origins mode. Otherwise the points depend on the token.
     */
    public static int getFixPoints(GameOptions gameOptions, LaCourTokenTypes laCourToken) {

        if (gameOptions.isKingDominoOrigins()) {
            return 0;
        }

        switch (laCourToken) {
            case FourPointsKnight:
                return 4;
            case TwoPointsPerMeeple:
            case TwoPointsPerResource:
                return 2;
            case ThreePointsPerWater:
            case ThreePointsPerWheat:
            case ThreePointsPerPrairie:
            case ThreePointsPerForest:
            case ThreePointsKnight:
                return 3;
            // Pairs with 3 per neighbouring knight from getVariablePoints, so a
            // ThreePointsPerKnight beside two knights scores 1 + 2 × 3 = 7.
            case ThreePointsPerKnight:
                return 1;
            default:
                return 0;

        }

    }


    /**
     * Picks the count that multiplies getVariablePoints. Tokens not listed, including resources
     * and FourPointsKnight, get 0.
     */
    private static int getVariableFactor(GameOptions gameOptions, PlayerGameBoard gameboard, Tile currentTile) {
        switch (currentTile.LaCourToken) {

            case OnePointKnight:
            case TwoPointsKnight:
            case ThreePointsKnight:
                // Outside Origins these knights get factor 0, so OnePointKnight and
                // TwoPointsKnight score nothing there.
                if (gameOptions.isKingDominoOrigins()) {
                    return getTribeCount(gameboard, currentTile, null);
                }
                return 0;

            case OnePointPerCrown:

                return getNeighbourCrownCount(gameboard, currentTile);

            case TwoPointsPerMeeple:
                return getNeighbourCount(gameboard, currentTile, TokenTypesHelper.getCharacters());

            case TwoPointsPerResource:
                return getNeighbourCount(gameboard, currentTile, TokenTypesHelper.getResources());

            case ThreePointsPerForest:
            case FourPointsPerForest:
                return getNeighbourCount(gameboard, currentTile, new LaCourTokenTypes[]{LaCourTokenTypes.ForestResource});
            case ThreePointsPerPrairie:
                return getNeighbourCount(gameboard, currentTile, new LaCourTokenTypes[]{LaCourTokenTypes.PrairieResource});
            case ThreePointsPerWater:
                return getNeighbourCount(gameboard, currentTile, new LaCourTokenTypes[]{LaCourTokenTypes.WaterResource});
            case ThreePointsPerWheat:
                return getNeighbourCount(gameboard, currentTile, new LaCourTokenTypes[]{LaCourTokenTypes.WheatResource});
            case ThreePointsPerKnight:
                return getNeighbourCount(gameboard, currentTile, TokenTypesHelper.getKnights());
            case FivePointsPerSwamp:
                return getNeighbourCount(gameboard, currentTile, new LaCourTokenTypes[]{LaCourTokenTypes.SwampResource});
        }


        return 0;
    }

    /**
     * Counts the tiles from getNeighbors(currentTile, true) whose token is in tokenTypes. Each
     * neighbour adds at most 1.
     */
    private static int getNeighbourCount(PlayerGameBoard gameboard, Tile currentTile, LaCourTokenTypes[] tokenTypes) {
        List<LaCourTokenTypes> tokenTypesList = Arrays.asList(tokenTypes);
        int counter = 0;
        for (Tile tile : gameboard.getNeighbors(currentTile, true)) {
            if (tokenTypesList.contains(tile.LaCourToken)) {
                counter++;
            }
        }
        return counter;
    }


    /**
     * Depth-first count of the knight group that holds currentTile, following
     * getNeighbors(currentTile, false). isUsed is indexed X + Y × board size, so coordinates must
     * lie inside the board. It is shared across the recursion, so each tile counts once, and
     * non-knight neighbours are marked too. Example: a chain of knights A-B-C starting at A gives
     * 1 + (1 + 1) = 3.
     */
    private static int getTribeCount(PlayerGameBoard gameboard, Tile currentTile, boolean[] isUsed) {
        if (isUsed == null) {
            isUsed = new boolean[gameboard.getBoardSize() * gameboard.getBoardSize()];
        }

        isUsed[currentTile.X + currentTile.Y * gameboard.getBoardSize()] = true;
        // Starts at 1 for currentTile itself, so a lone knight has factor 1.
        int count = 1;
        for (Tile tile : gameboard.getNeighbors(currentTile, false)) {
            int index = tile.X + tile.Y * gameboard.getBoardSize();
            if (!isUsed[index]) {
                isUsed[index] = true;
                if (TokenTypesHelper.isKnight(tile.LaCourToken)) {
                    count += getTribeCount(gameboard, tile, isUsed);
                }
            }
        }

        return count;

    }

    /**
     * Sums CouronneCount over the same neighbour set that getNeighbourCount uses. For example,
     * neighbours holding 1, 0 and 2 crowns give 3, so OnePointPerCrown scores 3.
     */
    private static int getNeighbourCrownCount(PlayerGameBoard gameboard, Tile currentTile) {
        int crownCount = 0;
        for (Tile tile : gameboard.getNeighbors(currentTile, true)) {
            crownCount += tile.CouronneCount;
        }
        return crownCount;
    }
}
