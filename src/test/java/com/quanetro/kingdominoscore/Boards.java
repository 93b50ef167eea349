package com.quanetro.kingdominoscore;

import android.content.Context;

import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.GameRepository;
import com.quanetro.kingdominoscore.services.ScoreCalculator;

import java.io.File;

/**
 * Fills boards the way the analysis and the tile editor leave them: one row per string, one
 * two-letter cell per tile (terrain letter, then crowns), cells apart by spaces. Letters: w wheat,
 * f forest, l water (lake), p prairie, s swamp, g gold, t town, c castle, e empty.
 */
public final class Boards {
    private Boards() {
    }

    /** 45 in a plain game: wheat 4x1, forest 4x1, water 6x2, prairie, swamp 4x1, gold 2x1, castle 10, full 5. */
    public static final String[] ANN = {
            "w1 w0 f1 f0 f0",
            "w0 w0 f0 l0 l0",
            "p1 p0 c0 l2 l0",
            "p0 s0 s1 l0 g1",
            "p0 s0 s0 l0 g0"};
    /** 3 in a plain game: water 3x1; the castle is off centre, the empty column forfeits the full domain. */
    public static final String[] BOB = {
            "c0 l1 l0 l0 e0",
            "w0 w0 w0 w0 e0",
            "f0 f0 f0 f0 e0",
            "p0 p0 p0 p0 e0",
            "s0 s0 s0 s0 e0"};

    public static PlayerGameBoard fill(PlayerGameBoard board, String... rows) {
        for (int y = 0; y < rows.length; y++) {
            String[] cells = rows[y].trim().split(" +");
            for (int x = 0; x < cells.length; x++) {
                Tile tile = board.getTileAt(x, y);
                tile.TileType = type(cells[x].charAt(0));
                tile.CouronneCount = cells[x].charAt(1) - '0';
                tile.Confidence = 1f;
            }
        }
        return board;
    }

    private static TileTypes type(char letter) {
        switch (letter) {
            case 'w': return TileTypes.wheat;
            case 'f': return TileTypes.forest;
            case 'l': return TileTypes.water;
            case 'p': return TileTypes.prairie;
            case 's': return TileTypes.swamp;
            case 'g': return TileTypes.gold;
            case 't': return TileTypes.town;
            case 'c': return TileTypes.base;
            case 'e': return TileTypes.empty;
            default: throw new IllegalArgumentException("cell " + letter);
        }
    }

    public static Game game(GameOptions options, String[]... boards) {
        Game game = new Game(options);
        for (int i = 0; i < boards.length; i++) {
            fill(game.getPlayer(i).GameBoard, boards[i]);
        }
        return game;
    }

    public static GameOptions options(String... names) {
        GameOptions options = new GameOptions();
        options.PlayerCount = names.length;
        System.arraycopy(names, 0, options.PlayerNames, 0, names.length);
        return options;
    }

    /** Scores every board as the score board does. */
    public static Game score(Game game) {
        for (int i = 0; i < game.getOptions().PlayerCount; i++) {
            game.getPlayer(i).Score = new ScoreCalculator().calculate(game.getPlayer(i).GameBoard, game.getOptions());
        }
        return game;
    }

    /** Scores the game, then saves it as its last score board does. */
    public static Game save(Context context, Game game, long modified) throws Exception {
        new GameRepository().save(context, score(game));
        new File(context.getFilesDir(), "games/" + game.getId() + ".dat").setLastModified(modified);
        return game;
    }
}
