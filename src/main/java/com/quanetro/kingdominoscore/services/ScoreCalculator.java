/*
 * Computes a player's full score from their board and the game options. calculate clears every
 * tile score and rebuilds the areas through AreaHelper. It then adds, in order, quest or base
 * bonuses, area scores, Queendomino coins, queen and buildings, token scores and totem points,
 * before refreshTotalScore sums them. Along the way it writes each tile's own share into
 * tile.Score, and a later step overwrites an earlier one on the same tile. Each area scores its
 * crowns times its tiles, and the helpers below read the board by position to check quests such as
 * aligned crowns or tiles in the corners.
 */
package com.quanetro.kingdominoscore.services;

import com.quanetro.kingdominoscore.models.Area;
import com.quanetro.kingdominoscore.models.AreaScore;
import com.quanetro.kingdominoscore.models.ConstructionTypes;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.GameQuests;
import com.quanetro.kingdominoscore.models.KdoPlayerGameBoard;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.PlayerScore;
import com.quanetro.kingdominoscore.models.QdPlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;
import com.quanetro.kingdominoscore.models.TileTypes;

import java.util.Arrays;
import java.util.List;

/**
 * Calculateur du score des terrains d'un joueur.
 */

public class ScoreCalculator {

    public PlayerScore calculate(PlayerGameBoard playerGameBoard, GameOptions options) {
        PlayerScore score = new PlayerScore();
        // Clearing first means a tile keeps a score only if this run sets one. calculateAreas
        // likewise resets every area id before grouping, so repeated calls give the same areas.
        resetTileScores(playerGameBoard);
        List<Area> areas = AreaHelper.calculateAreas(playerGameBoard);

        /*
            Les quêtes de la version Age Of Giants
         */
        if (options.UseAgeOfGiants) {
            score.setQuest1Score(getQuestScore(options.Quest1, playerGameBoard, areas));
            score.setQuest2Score(getQuestScore(options.Quest2, playerGameBoard, areas));
        } else {
            /*
                Les bonus de la version de base
             */
            if (options.WithCenteredCastleBonus) {
                // Base-game bonuses reuse quest ids: CENTERED_CASTLE gives 10 points, FULL_DOMAIN
                // gives 5 for a full board.
                score.setCenteredCastleBonus(getQuestScore(GameQuests.CENTERED_CASTLE, playerGameBoard, areas));
            }
            if (options.WithFullDomainBonus) {
                score.setFullDomainBonus(getQuestScore(GameQuests.FULL_DOMAIN, playerGameBoard, areas));
            }
        }

        calculateDomainScores(score, areas, options);

        score.BiggestAreaSize = getBiggestAreaSize(areas);
        score.TotalCouronneCount = getTotalCouronneCount(areas);

        /*
            Les scores supplémentaires de la version Queendomino
         */
        if (options.isQueenDomino()) {
            QdPlayerGameBoard qdPlayerGameBoard = playerGameBoard.getQueenDomino();
            // Integer division gives one point per full set of three coins, so 7 coins give 2.
            score.CoinScore = getCoinScore(qdPlayerGameBoard.CoinCount);

            if (qdPlayerGameBoard.HasQueen) {
                // The queen is worth as many points as the biggest area has tiles.
                score.QueenScore = getBiggestAreaSize(areas);
            }

            for (Tile tile : playerGameBoard.getAllTiles()) {
                // Scans the whole board, since each building sits on one tile. Only town tiles
                // with a construction score here.
                if (!tile.isTown() || tile.ConstructionType == ConstructionTypes.None) {
                    continue;
                }

                switch (tile.ConstructionType) {
                    case TwoPoints:
                        score.ConstructionsScore += 2;
                        tile.Score = 2;
                        break;
                    case ThreePoints:
                        score.ConstructionsScore += 3;
                        tile.Score = 3;
                        break;
                    case FivePoints:
                        score.ConstructionsScore += 5;
                        tile.Score = 5;
                        break;
                    case OnePointPerMeeple:
                        score.KnightScore += qdPlayerGameBoard.KnightCount;
                        tile.Score = qdPlayerGameBoard.KnightCount;
                        break;
                    case OnePointPerTower:
                        score.TowerScore += qdPlayerGameBoard.TowerCount;
                        tile.Score = qdPlayerGameBoard.TowerCount;
                        break;
                    default:
                        // Other construction kinds give 2 points per separate area of their
                        // related land type, so with three forest areas a forest building scores
                        // 6. An unknown related type scores nothing.
                        TileTypes tileType = TileHelper.getRelatedTileTypes(tile.ConstructionType);
                        if (tileType != TileTypes.unknown) {
                            int construtionScore = 2 * getAreaCountPerType(areas, tileType);
                            score.PerDomainScore += construtionScore;
                            tile.Score = construtionScore;
                        }
                        break;
                }
            }
        }

        if (options.useTokens()) {
            for (Tile tile : playerGameBoard.getAllTiles()) {
                // Runs after the building step, so a positive token score replaces a building
                // score already written on the same tile. Both still count in their own totals.
                int tileScore = TokenScoreCalculator.calculateTileScore(options, tile, playerGameBoard);
                if (tileScore > 0) {
                    score.TokenScore += tileScore;
                    tile.Score = tileScore;
                }
            }
        }

        if (options.useTotems()) {
            score.TokenScore += getResourceCount(playerGameBoard); // Les ressources augmentent le score total. On les ajoute aux jetons.
            score.TokenScore += getTotemsScore(playerGameBoard); // Les totems aussi augmentent le score total. On les ajoute aussi aux jetons.
        }

        score.refreshTotalScore();
        return score;
    }

    /**
     * One point per tile whose LaCourToken is a resource.
     */
    private int getResourceCount(PlayerGameBoard playerGameBoard) {
        int resourceCount = 0;
        for (Tile tile : playerGameBoard.getAllTiles()) {
            if (TokenTypesHelper.isResource(tile.LaCourToken)) {
                resourceCount++;
            }
        }
        return resourceCount;
    }

    /**
     * Each totem has a fixed value: prairie 3, water 4, jungle 5, quarry 6, for at most 18.
     */
    private int getTotemsScore(PlayerGameBoard playerGameBoard) {
        int totemsScore = 0;

        KdoPlayerGameBoard kdoPlayerGameBoard = playerGameBoard.getKdo();

        if (kdoPlayerGameBoard.HasPrairieTotem) {
            totemsScore += 3;
        }

        if (kdoPlayerGameBoard.HasWaterTotem) {
            totemsScore += 4;
        }

        if (kdoPlayerGameBoard.HasJungleTotem) {
            totemsScore += 5;
        }

        if (kdoPlayerGameBoard.HasQuarryTotem) {
            totemsScore += 6;
        }

        return totemsScore;
    }

    /**
     * Sums the area scores whose type equals domainType. Returns 0 when none match or the array is
     * empty.
     */
    public static int getScorePerDomainType(AreaScore[] areaScores, TileTypes domainType) {
        int score = 0;
        for (AreaScore areaScore : areaScores) {
            if (areaScore.getAreaType().equals(domainType)) {
                score += areaScore.getScore();
            }
        }
        return score;
    }

    private void resetTileScores(PlayerGameBoard playerGameBoard) {
        for (Tile tile : playerGameBoard.getAllTiles()) {
            tile.Score = null;
        }
    }

    /**
     * Size is the tile count, and 0 when there are no areas.
     */
    private int getBiggestAreaSize(List<Area> areas) {
        int biggestAreaSize = 0;
        for (Area area : areas) {
            biggestAreaSize = Math.max(biggestAreaSize, area.getTiles().size());
        }
        return biggestAreaSize;
    }

    private int getTotalCouronneCount(List<Area> areas) {
        int totalCouronneCount = 0;
        for (Area area : areas) {
            totalCouronneCount += area.getCouronneCount();
        }
        return totalCouronneCount;
    }

    /**
     * Counts separate areas of the given land type, not their tiles.
     */
    private int getAreaCountPerType(List<Area> areas, TileTypes type) {
        int areaCount = 0;
        for (Area area : areas) {
            if (area.getLandType() == type) {
                areaCount++;
            }
        }
        return areaCount;
    }

    private int getCoinScore(int coinCount) {
        return coinCount / 3;
    }

    /**
     * True only when no tile on the board is empty.
     */
    private boolean hasFullDomainBonus(PlayerGameBoard playerGameBoard) {
        for (Tile tile : playerGameBoard.getAllTiles()) {
            if (tile.isEmpty()) return false;
        }
        return true;
    }

    /**
     * Fixed quest ids go to their own checks. Other ids are tested as proximity or kingdom-corner
     * quests, which carry a tile type, and any other id scores 0.
     */
    private int getQuestScore(int quest, PlayerGameBoard playerGameBoard, List<Area> areas) {
        switch (quest) {
            case GameQuests.ALIGNED_CROWNS: // Couronnes alignées
                return getAlignedCrownsQuestScore(playerGameBoard);
            case GameQuests.CORNERED_CASTLE: // Château dans un coin
                return getCorneredCastleQuestScore(playerGameBoard);
            case GameQuests.DOMAIN_WITHOUT_CROWN: // Domaine sans couronne
                return getDomainWithoutCrownQuestScore(areas);
            case GameQuests.CENTERED_CASTLE: // Château centré
                return hasCastleCenteredBonus(playerGameBoard) ? GameOptions.CENTERED_CASTLE_SCORE : 0;
            case GameQuests.FULL_DOMAIN: // Domaine complet
                return hasFullDomainBonus(playerGameBoard) ? GameOptions.FULL_DOMAIN_SCORE : 0;
            default:
                if (GameQuests.isProximity(quest)) {
                    return getProximityQuestScore(GameQuests.getTileType(quest), playerGameBoard);
                } else if (GameQuests.isKingdomCorner(quest)) {
                    return getKingdomCornerQuestScore(GameQuests.getTileType(quest), playerGameBoard);
                }
                return 0;
        }
    }

    /**
     * Counts runs of three crowned tiles in rows, columns and both diagonals, 10 points each.
     * alreadyUsedCrowns is shared by all four passes, so a crown counted in a row limits the
     * column and diagonal runs that reuse it.
     */
    private int getAlignedCrownsQuestScore(PlayerGameBoard playerGameBoard) {
        int palaceLenght = playerGameBoard.getBoardSize();

        int[][] alreadyUsedCrowns = new int[palaceLenght][palaceLenght];

        // The middle tile of a run stays one step from the edge, so both outer tiles are on the
        // board: for size 5 the middle index goes from 1 to 3.
        int palaceLenghtOffset = palaceLenght - 1;
        int score = 0;

        // horizontalAlignmentCount
        score += getCrownAlignmentCount(playerGameBoard,
                alreadyUsedCrowns,
                1, palaceLenghtOffset,
                0, palaceLenght, 0, 0,
                -1, 0,
                1, 0);

        // virticalAlignmentCount
        score += getCrownAlignmentCount(playerGameBoard, alreadyUsedCrowns,
                0, palaceLenght,
                1, palaceLenghtOffset,
                0, 0, 0,
                -1,
                0,
                1);

        // diagonalTopLeftCount
        score += getCrownAlignmentCount(playerGameBoard,
                alreadyUsedCrowns,
                1, palaceLenghtOffset,
                1, palaceLenghtOffset,
                0, 0,
                -1, -1,
                1, 1);

        // diagonalTopRightCount
        score += getCrownAlignmentCount(playerGameBoard,
                alreadyUsedCrowns,
                1, palaceLenghtOffset,
                1, palaceLenghtOffset,
                0, 0,
                1, -1,
                -1, 1);


        return score * 10;
    }

    /**
     * Walks every middle position (i, j) within the bounds and tests the middle tile and the two
     * at the given offsets. A run counts only if at most one of its three tiles was already used,
     * and its tiles are then marked. For five crowns in a row at indexes 0 to 4, the run centred
     * on 1 counts, the one on 2 holds two used tiles and is skipped, and the one on 3 counts, so
     * the row scores 2.
     */
    private int getCrownAlignmentCount(PlayerGameBoard playerGameBoard,
                                       int[][] alreadyUsedCrowns,
                                       int leftBound,
                                       int rightBound,
                                       int topBound,
                                       int bottomBound,
                                       int coefficient1A,
                                       int coefficient1B,
                                       int coefficient2A,
                                       int coefficient2B,
                                       int coefficient3A,
                                       int coefficient3B) {

        int score = 0;

        for (int i = leftBound; i < rightBound; i++) {
            for (int j = topBound; j < bottomBound; j++) {

                int iCoeff1 = i + coefficient1A;
                int jCoeff1 = j + coefficient1B;

                if (playerGameBoard.getTileAt(iCoeff1, jCoeff1).CouronneCount > 0) {
                    int iCoeff2 = i + coefficient2A;
                    int jCoeff2 = j + coefficient2B;
                    if (playerGameBoard.getTileAt(iCoeff2, jCoeff2).CouronneCount > 0) {

                        int iCoeff3 = i + coefficient3A;
                        int jCoeff3 = j + coefficient3B;

                        if (playerGameBoard.getTileAt(iCoeff3, jCoeff3).CouronneCount > 0) {

                            int totalAlreadyUsedCrowns = 0;
                            // Each tile counts once here, however many runs already used it.
                            totalAlreadyUsedCrowns += alreadyUsedCrowns[iCoeff1][jCoeff1] > 0 ? 1 : 0;
                            totalAlreadyUsedCrowns += alreadyUsedCrowns[iCoeff2][jCoeff2] > 0 ? 1 : 0;
                            totalAlreadyUsedCrowns += alreadyUsedCrowns[iCoeff3][jCoeff3] > 0 ? 1 : 0;

                            // Si l'alignement contient au moins 2 couronnes pas encore utilisées.
                            if (totalAlreadyUsedCrowns < 2) {
                                score++;
                                alreadyUsedCrowns[iCoeff1][jCoeff1]++;
                                alreadyUsedCrowns[iCoeff2][jCoeff2]++;
                                alreadyUsedCrowns[iCoeff3][jCoeff3]++;
                            }
                        }
                    }
                }
            }
        }
        return score;
    }

    /**
     * Ten points per water, wheat, prairie or forest area of at least five tiles with no crown.
     */
    private int getDomainWithoutCrownQuestScore(List<Area> areas) {
        int score = 0;
        List<TileTypes> tileTypes = Arrays.asList(
                TileTypes.water,
                TileTypes.wheat,
                TileTypes.prairie,
                TileTypes.forest);

        for (Area area : areas) {

            if (!tileTypes.contains(area.getLandType())) {
                continue;
            }

            if (area.getTiles().size() < 5) {
                continue;
            }

            if (area.getCouronneCount() != 0) {
                continue;
            }

            score += 10;
        }

        return score;
    }

    private int getCorneredCastleQuestScore(PlayerGameBoard playerGameBoard) {
        // 20 points per board corner holding the castle (base) tile.
        return getKingdomCornerCountByType(TileTypes.base, playerGameBoard) * 20;
    }

    private int getKingdomCornerQuestScore(TileTypes type, PlayerGameBoard playerGameBoard) {
        return getKingdomCornerCountByType(type, playerGameBoard) * 5;
    }

    private int getKingdomCornerCountByType(TileTypes type, PlayerGameBoard playerGameBoard) {
        int palaceLenght = playerGameBoard.getBoardSize();
        int palaceLenghtOffset = palaceLenght - 1;

        // Corners as single board indexes; for size 5 they are 0, 24, 4 and 20.
        int[] cornerPositions = {
                0, // Top left corner
                (palaceLenght * palaceLenght) - 1, // Bottom right corner
                palaceLenghtOffset, // top right corner
                (palaceLenght * palaceLenght) - palaceLenght, // Bottom left corner
        };

        int cornerCount = 0;

        for (int i = 0; i < cornerPositions.length; i++) {
            if (playerGameBoard.getTileAt(cornerPositions[i]).TileType == type) {
                cornerCount++;
            }
        }

        return cornerCount;
    }

    private int getProximityQuestScore(TileTypes type, PlayerGameBoard playerGameBoard) {
        // A board without a castle scores 0.
        Tile castle = playerGameBoard.getBase();

        if (castle == null) return 0;

        int score = 0;

        // Five points per neighbouring tile of the given type. The neighbour list is read with the
        // flag set to true, while the area walk passes false, and null entries are skipped.
        for (Tile tile : playerGameBoard.getNeighbors(castle, true)) {
            if (tile != null && tile.TileType == type) {
                score += 5;
            }
        }

        return score;
    }

    private boolean hasCastleCenteredBonus(PlayerGameBoard playerGameBoard) {
        // Integer middle index: size 5 gives 2 and size 7 gives 3. The bonus needs the castle tile
        // exactly there.
        int middle = (playerGameBoard.getBoardSize() - 1) / 2;
        return playerGameBoard.getTileAt(middle, middle).isBase();
    }

    private void calculateDomainScores(PlayerScore score, List<Area> areas, GameOptions options) {
        // areaScores keeps the same order as areas.
        AreaScore[] areaScores = new AreaScore[areas.size()];
        int totalAreaScore = 0;

        for (int i = 0; i < areas.size(); i++) {
            Area area = areas.get(i);
            AreaScore areaScore = getAreaScore(area);
            totalAreaScore += areaScore.getScore();
            areaScores[i] = areaScore;

            Tile areaTile = null;
            // A town area puts its score on its first crowned tile, and only when the score is not
            // 0. Other areas use AreaHelper's centre, limited to crowned tiles in La Cour or
            // Origins games. When no tile qualifies, the score still counts in the total but shows
            // on no tile.
            if (area.getLandType() == TileTypes.town) {
                if (areaScore.getScore() != 0) {
                    areaTile = getTileWithCrown(area.getTiles());
                }
            } else {
                areaTile = AreaHelper.getAreaCenter(area, options.UseLaCour || options.isKingDominoOrigins());
            }

            if (areaTile != null) {
                areaTile.Score = areaScore.getScore();
            }
        }

        score.setAreaScores(areaScores);
        score.setTotalAreaScore(totalAreaScore);
    }

    private Tile getTileWithCrown(List<Tile> tiles) {
        for (Tile tile : tiles) {
            if (tile.CouronneCount > 0)
                return tile;
        }

        return null;
    }

    /**
     * Crowns times tiles: three tiles holding two crowns in all score 6, and an area without
     * crowns scores 0.
     */
    public AreaScore getAreaScore(Area area) {
        int couronneCount = area.getCouronneCount();

        AreaScore areaScore = new AreaScore();
        areaScore.setCouronneCount(couronneCount);
        areaScore.setAreaType(area.getLandType());
        areaScore.setScore(couronneCount * area.getTileCount());

        return areaScore;
    }
}
