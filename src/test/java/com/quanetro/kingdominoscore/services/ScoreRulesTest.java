/*
 * Checks ScoreCalculator rules directly. Each test builds a PlayerGameBoard from rows of cell
 * codes with Boards.fill, sets options and per-tile fields, then reads parts of the PlayerScore.
 * score() builds a new calculator on every call, so the same board can be scored again after an
 * option or a tile changes. The last test goes through Boards.game and Boards.score to reach
 * winner selection across four players.
 */
package com.quanetro.kingdominoscore.services;

import static org.junit.Assert.assertEquals;

import com.quanetro.kingdominoscore.Boards;
import com.quanetro.kingdominoscore.models.ConstructionTypes;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.GameQuests;
import com.quanetro.kingdominoscore.models.LaCourTokenTypes;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.PlayerScore;
import com.quanetro.kingdominoscore.models.TileTypes;

import org.junit.Test;

import java.util.Arrays;

/** The rules the scores rest on, each once, on boards filled as the analysis leaves them. */
public class ScoreRulesTest {

    /**
     * Builds a fresh calculator for each call.
     */
    private static PlayerScore score(GameOptions options, PlayerGameBoard board) {
        return new ScoreCalculator().calculate(board, options);
    }

    /**
     * Takes the board size and game type from the options, so those have to be set before the
     * board is built.
     */
    private static PlayerGameBoard board(GameOptions options, String... rows) {
        return Boards.fill(new PlayerGameBoard(options.DomainSize, options.GameType), rows);
    }

    @Test
    public void areasAreConnectedTilesOfOneTerrain_eachScoringTilesTimesCrowns() {
        GameOptions options = new GameOptions();
        PlayerGameBoard b = board(options,
                "w1 w0 f0 w2 w0",
                "l0 w0 f1 w0 w0",
                "l1 f0 c0 e0 e0",
                "l0 w1 e0 e0 e0",
                "e0 e0 e0 e0 e0");
        PlayerScore s = score(options, b);
        // wheat (0,0),(1,0),(1,1): 3x1; wheat (3..4,0..1): 4x2; wheat (1,3) alone: 1x1;
        // forest (2,0),(2,1): 2x1, forest (1,2) alone: 0; water (0,1..3): 3x1; castle, empty: none
        assertEquals(3 + 8 + 1, ScoreCalculator.getScorePerDomainType(s.getAreaScores(), TileTypes.wheat));
        assertEquals(2, ScoreCalculator.getScorePerDomainType(s.getAreaScores(), TileTypes.forest));
        assertEquals(3, ScoreCalculator.getScorePerDomainType(s.getAreaScores(), TileTypes.water));
        // 3 wheat + 2 forest + 1 water = 6 area entries; the lone forest still counts as an area,
        // scoring 0.
        assertEquals(6, s.getAreaScores().length);
        // 12 wheat + 2 forest + 3 water = 17.
        assertEquals(17, s.getTotalAreaScore());
        // The largest area is the four-tile wheat block.
        assertEquals(4, s.BiggestAreaSize);
        // Crowns: 1 + 2 on the first row, 1 on the second, 1 on the third and 1 on the fourth = 6.
        assertEquals(6, s.TotalCouronneCount);
        // centred castle 10, the empty tiles forfeit the full domain
        assertEquals(10, s.getCenteredCastleBonus());
        assertEquals(0, s.getFullDomainBonus());
        // 17 from the areas plus 10 for the castle = 27.
        assertEquals(27, s.getTotalScore());
        // an area's score is shown on its centre tile
        assertEquals(Integer.valueOf(3), b.getTileAt(1, 0).Score);
    }

    @Test
    public void bonuses_centredCastleOnBothSizes_fullDomainWithoutEmptyTiles_onlyWhenChosen() {
        GameOptions big = new GameOptions();
        big.DomainSize = GameOptions.BIG_DOMAIN_SIZE;
        // A 7x7 board built directly; its 49 tiles are reached through a single index.
        PlayerGameBoard b = new PlayerGameBoard(7, big.GameType);
        for (int i = 0; i < 49; i++) {
            b.getTileAt(i).TileType = TileTypes.prairie;
        }
        // (3,3) is the middle of a 7x7 board, which gives the 10; with no empty tile left, the
        // full domain bonus is 5.
        b.getTileAt(3, 3).TileType = TileTypes.base;
        PlayerScore s = score(big, b);
        assertEquals(10, s.getCenteredCastleBonus());
        assertEquals(5, s.getFullDomainBonus());

        // Moving the castle off centre to (2,2) removes the 10.
        b.getTileAt(3, 3).TileType = TileTypes.prairie;
        b.getTileAt(2, 2).TileType = TileTypes.base;
        assertEquals(0, score(big, b).getCenteredCastleBonus());

        // With the castle off centre, the full domain bonus off and no crowns anywhere, a board of
        // prairie only totals 0.
        big.WithFullDomainBonus = false;
        assertEquals(0, score(big, b).getTotalScore());
    }

    @Test
    public void ageOfGiantsQuestsReplaceTheBonuses() {
        GameOptions options = new GameOptions();
        options.UseAgeOfGiants = true;
        // Every quest is scored on this same board; only Quest1 changes from one round to the
        // next.
        String[] rows = {
                "c0 w1 w1 w1 l0",
                "w0 w0 f1 w1 l0",
                "l0 w1 f0 l0 l0",
                "l0 l0 l0 p0 s0",
                "l0 f0 w0 f0 w0"};
        int[][] quests = {
                {GameQuests.KINGDOM_CORNER_WHEAT, 5},   // (4,4)
                {GameQuests.KINGDOM_CORNER_WATER, 10},  // (4,0), (0,4)
                {GameQuests.PROXIMITY_WHEAT, 15},       // (1,0), (0,1), (1,1) around the castle
                {GameQuests.CORNERED_CASTLE, 20},
                {GameQuests.ALIGNED_CROWNS, 20},        // (1..3,0) across; (3,0), (2,1), (1,2) slant
                {GameQuests.DOMAIN_WITHOUT_CROWN, 10},  // the five-tile lake at the bottom left
                {GameQuests.CENTERED_CASTLE, 0},
                {GameQuests.FULL_DOMAIN, 5},
        };
        for (int[] quest : quests) {
            options.Quest1 = quest[0];
            // The board is rebuilt in every round, so nothing set on the tiles by an earlier
            // scoring carries over.
            PlayerScore s = score(options, board(options, rows));
            // The message names the quest number, so a failure points to its row.
            assertEquals("quest " + quest[0], quest[1], s.getQuest1Score());
            // Quest2 is never set, so its score stays 0 in every round.
            assertEquals(0, s.getQuest2Score());
        }
    }

    @Test
    public void queendomino_coinsQueenAndConstructions() {
        GameOptions options = new GameOptions();
        options.GameType = GameOptions.GAMETYPE_QUEENDOMINO;
        PlayerGameBoard b = board(options,
                "t1 t0 t0 t0 t0",
                "t0 f0 f0 l0 f0",
                "t0 f0 c0 l0 l0",
                "w0 w0 w0 t0 t0",
                "w0 w0 w0 w0 t0");
        ConstructionTypes[] built = {ConstructionTypes.TwoPoints, ConstructionTypes.ThreePoints,
                ConstructionTypes.FivePoints, ConstructionTypes.OnePointPerMeeple,
                ConstructionTypes.OnePointPerTower, ConstructionTypes.TwoPointsPerForest};
        // Uses i % 5 and i / 5 to lay the six constructions along the first row and then at (0,1):
        // for example, i = 5 lands on (0,1).
        for (int i = 0; i < built.length; i++) {
            b.getTileAt(i % 5, i / 5).ConstructionType = built[i];
        }
        b.getTileAt(1, 1).ConstructionType = ConstructionTypes.FivePoints; // not a town: ignored
        b.getTileAt(3, 3).ConstructionType = ConstructionTypes.TwoPointsPerTown;
        b.getQueenDomino().CoinCount = 8;
        b.getQueenDomino().KnightCount = 3;
        b.getQueenDomino().TowerCount = 4;
        b.getQueenDomino().HasQueen = true;
        PlayerScore s = score(options, b);
        // 8 coins give 2 points.
        assertEquals(2, s.CoinScore);
        // Only the three flat constructions go into ConstructionsScore; the meeple, tower, forest
        // and town ones feed the scores checked below.
        assertEquals(2 + 3 + 5, s.ConstructionsScore);
        // OnePointPerMeeple times 3 knights.
        assertEquals(3, s.KnightScore);
        // OnePointPerTower times 4 towers.
        assertEquals(4, s.TowerScore);
        // two forest areas: 2 x 2; two town areas: 2 x 2
        assertEquals(4 + 4, s.PerDomainScore);
        // the queen is worth the biggest area: seven tiles
        assertEquals(7, s.QueenScore);
        // the town L 7x1 + castle 10 + full domain 5 + the above
        assertEquals(7 + 10 + 5 + 2 + 10 + 3 + 4 + 8 + 7, s.getTotalScore());
    }

    @Test
    public void laCourTokens_andOriginsKnightsResourcesAndTotems() {
        GameOptions laCour = new GameOptions();
        laCour.UseLaCour = true;
        PlayerGameBoard b = board(laCour,
                "w0 w0 w0 f0 f0",
                "w0 w1 w0 f2 f0",
                "w0 w0 c0 f0 f0",
                "l0 l0 l0 l0 l0",
                "l0 l0 l0 l0 l0");
        b.getTileAt(0, 0).LaCourToken = LaCourTokenTypes.WheatResource;
        b.getTileAt(2, 0).LaCourToken = LaCourTokenTypes.WheatResource;
        b.getTileAt(1, 0).LaCourToken = LaCourTokenTypes.ThreePointsPerWheat; // 3 + 2 x 3
        b.getTileAt(4, 1).LaCourToken = LaCourTokenTypes.OnePointPerCrown;    // 0 + 2 crowns at (3,1)
        b.getTileAt(0, 4).LaCourToken = LaCourTokenTypes.FourPointsKnight;    // 4
        // 9 from the wheat character, 2 from the crown character and 4 from the knight; the two
        // wheat resources add nothing beyond what the character gives.
        assertEquals(9 + 2 + 4, score(laCour, b).TokenScore);

        GameOptions origins = new GameOptions();
        origins.GameType = GameOptions.GAMETYPE_KDORIGINS;
        origins.KdoMode = GameOptions.MODE_2_TOTEM;
        b = board(origins,
                "w0 w0 w0 f0 f0",
                "w0 w1 w0 f2 f0",
                "w0 w0 c0 f0 f0",
                "l0 l0 l0 l0 l0",
                "l0 l0 l0 l0 l0");
        b.getTileAt(0, 3).LaCourToken = LaCourTokenTypes.TwoPointsKnight;   // 2 x a tribe of 3
        b.getTileAt(1, 3).LaCourToken = LaCourTokenTypes.OnePointKnight;    // 1 x 3
        b.getTileAt(1, 4).LaCourToken = LaCourTokenTypes.ThreePointsKnight; // 3 x 3
        b.getTileAt(4, 4).LaCourToken = LaCourTokenTypes.WaterResource;     // 1 as a resource
        b.getTileAt(4, 0).LaCourToken = LaCourTokenTypes.SwampResource;     // 1 as a resource
        b.getKdo().HasPrairieTotem = true;                                   // 3
        b.getKdo().HasQuarryTotem = true;                                    // 6
        // 6 + 3 + 9 from the knights, 1 + 1 from the two resources, and 3 + 6 from the totems.
        assertEquals(6 + 3 + 9 + 2 + 3 + 6, score(origins, b).TokenScore);
        // without totems (tribe mode) resources and totems count nothing
        origins.KdoMode = GameOptions.MODE_3_TRIBE;
        assertEquals(6 + 3 + 9, score(origins, b).TokenScore);
    }

    @Test
    public void winnersHaveTheBestTotal_tiesGoToTheBiggestAreaThenTheCrowns() {
        // Both bonuses are switched off, so each total comes from the areas alone.
        GameOptions options = Boards.options("A", "B", "C", "D");
        options.WithCenteredCastleBonus = false;
        options.WithFullDomainBonus = false;
        // all 12: A's biggest area is 4, B's and C's 6; C has 3 crowns to B's 2; D is C again
        String[] c = {"c0 w1 w0 w0 w0", "w0 w0 f2 f0 f0"};
        // C and D are given the same board, so they tie on every measure and both win.
        Game game = Boards.game(options,
                new String[]{"c0 l3 l0 l0 l0"},
                new String[]{"c0 w2 w0 w0 w0", "w0 w0 e0 e0 e0"},
                c, c);
        // Indexes 2 and 3 are C and D: B matches them on total and on area size but has fewer
        // crowns, and A has the smaller biggest area.
        assertEquals(Arrays.asList(2, 3), Boards.score(game).getWinnerIndexes());
    }
}
