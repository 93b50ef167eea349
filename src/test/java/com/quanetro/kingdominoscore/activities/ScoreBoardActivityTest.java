/*
 * Opens ScoreBoardActivity under Robolectric with a Game built by the Boards helpers and checks
 * the per-player score screen. The checks cover the title and category totals, the tile grid with
 * its area scores, the rows the options show or hide, and where Next leads. The open helper sends
 * the intent the analysis screen would. Next for any but the last player goes to the camera with
 * the next index; the last saves the game and opens its score sheet; quick score returns home
 * without saving. Layout is checked on a 360x640 dp screen, where the whole board must fit above
 * Next once scrolled.
 */
package com.quanetro.kingdominoscore.activities;

import static com.quanetro.kingdominoscore.activities.UserSteps.click;
import static com.quanetro.kingdominoscore.activities.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanetro.kingdominoscore.Boards;
import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityScoreBoardBinding;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.GameQuests;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.views.GameBoardTileAdapter;
import com.quanetro.kingdominoscore.views.GameBoardTileViewHolder;
import com.quanetro.kingdominoscore.views.GameQuestAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScoreBoardActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.startProviders();
    }

    /** Starts the score board as the analysis screen's Next does: the game and the player index. */
    static ScoreBoardActivity open(Game game, int playerIndex) {
        // Keys the game and player index with GameBoardAnalysisActivity's extra names, then builds
        // and sets up the activity from that intent.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreBoardActivity.class);
        intent.putExtra(GameBoardAnalysisActivity.REQUEST_GAME, game);
        intent.putExtra(GameBoardAnalysisActivity.REQUEST_PLAYER_INDEX, playerIndex);
        return Robolectric.buildActivity(ScoreBoardActivity.class, intent).setup().get();
    }

    @Test
    public void eachPlayerIsScored_thenTheLastNextSavesTheGameAndOpensTheScoreSheet() throws Exception {
        Game game = Boards.game(Boards.options("Ann", "Bob"), Boards.ANN, Boards.BOB);
        // Gives the tile at position 12, the centre of a 5x5 board, a picture so that its grid
        // cell shows an image.
        game.getPlayer(0).GameBoard.getTileAt(12).PictureUri = "tile.jpg";

        ScoreBoardActivity ann = open(game, 0);
        // The title carries Ann's total of 45. Among its parts are water 12, gold 2, centre bonus
        // 10 and full-domain bonus 5.
        assertEquals("Ann : 45", ann.getTitle().toString());
        assertEquals("12", text(ann, R.id.txtWaterScore));
        assertEquals("2", text(ann, R.id.txtGoldScore));
        assertEquals("10", text(ann, R.id.txtBonusCenter));
        assertEquals("5", text(ann, R.id.txtBonusFullDomain));
        // A plain Kingdomino game hides the Queendomino table, the quest rows and the token row.
        assertEquals(View.GONE, ann.findViewById(R.id.tableScoreQd).getVisibility());
        assertEquals(View.GONE, ann.findViewById(R.id.rowQuest1).getVisibility());
        assertEquals(View.GONE, ann.findViewById(R.id.rowTokenScore).getVisibility());
        // the water area's score sits on its centre tile (3,2), in the terrain's score colour
        RecyclerView grid = ann.findViewById(R.id.recyclerTiles);
        // A 5x5 board gives 25 grid cells.
        assertEquals(25, grid.getAdapter().getItemCount());
        TextView waterScore = grid.findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.txtAreaScore);
        assertEquals("12", waterScore.getText().toString());
        assertEquals(View.VISIBLE, waterScore.getVisibility());
        assertEquals(ContextCompat.getColor(ann, R.color.colorTileScoreLight), waterScore.getCurrentTextColor());
        // the pictured castle's row, without a score, reused for the water centre
        GameBoardTileViewHolder reused = (GameBoardTileViewHolder) grid.findViewHolderForAdapterPosition(12);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.INVISIBLE, reused.itemView.findViewById(R.id.txtAreaScore).getVisibility());
        ((GameBoardTileAdapter) grid.getAdapter()).bindViewHolder(reused, 13);
        // Rebinding the pictured castle's holder to cell 13 must hide the picture and show the
        // score, so binding resets both views rather than keeping the castle's state.
        assertEquals(View.GONE, reused.itemView.findViewById(R.id.imageView).getVisibility());
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.txtAreaScore).getVisibility());
        // Runs the layout check for Ann's 5x5 board and for a new one-player game with DomainSize
        // 7, whose cells must also all fit.
        assertWholeBoardShows(ann);
        GameOptions big = Boards.options("Ann");
        big.DomainSize = 7;
        assertWholeBoardShows(open(new Game(big), 0));

        // Ann's Next goes to the camera for player index 1, and the passed Game keeps her total of
        // 45.
        Intent next = click(ann, R.id.btnNext);
        assertEquals(CameraActivity2.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra(ScoreBoardActivity.REQUEST_PLAYER_INDEX, -1));
        Game passed = (Game) next.getSerializableExtra(ScoreBoardActivity.REQUEST_GAME);
        assertEquals(45, passed.getPlayer(0).Score.getTotalScore());

        // Bob is the last of two players. No file exists for the game before his Next, which
        // writes games/<id>.dat, finishes the screen and opens the score sheet for the same game
        // id.
        ScoreBoardActivity bob = open(passed, 1);
        assertEquals("Bob : 3", bob.getTitle().toString());
        File saved = new File(bob.getFilesDir(), "games/" + game.getId() + ".dat");
        assertFalse(saved.exists());
        next = click(bob, R.id.btnNext);
        assertTrue(saved.exists());
        assertTrue(bob.isFinishing());
        assertEquals(GameScoreSheetActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(game.getId(), ((Game) next.getSerializableExtra(GameScoreSheetActivity.REQUEST_GAME)).getId());
    }

    @Test
    public void quickScoreIsTitledScoreBoardAndGoesBackHome() {
        // Default options with IsQuickScore set. The title uses the generic score board string,
        // and Next returns home with CLEAR_TOP without writing a file.
        GameOptions options = new GameOptions();
        options.IsQuickScore = true;
        Game game = Boards.game(options, Boards.ANN);
        ScoreBoardActivity board = open(game, 0);
        assertEquals(board.getString(R.string.title_scoreboard) + " : 45", board.getTitle().toString());
        Intent next = click(board, R.id.btnNext);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertFalse(new File(board.getFilesDir(), "games/" + game.getId() + ".dat").exists());
    }

    @Test
    public void rowsFollowTheOptions_queendominoAndGiants_thenOriginsTotems() {
        // Queendomino with Age of Giants and two quests. Ann's board is filled, and coins, queen
        // and towers are set on it before the screen opens.
        GameOptions qd = Boards.options("Ann");
        qd.GameType = GameOptions.GAMETYPE_QUEENDOMINO;
        qd.UseAgeOfGiants = true;
        qd.Quest1 = GameQuests.PROXIMITY_FOREST;
        qd.Quest2 = GameQuests.KINGDOM_CORNER_WHEAT;
        Game game = new Game(qd);
        PlayerGameBoard board = Boards.fill(game.getPlayer(0).GameBoard, Boards.ANN);
        board.getQueenDomino().CoinCount = 7;
        board.getQueenDomino().HasQueen = true;
        board.getQueenDomino().TowerCount = 2;
        ScoreBoardActivity a = open(game, 0);
        ActivityScoreBoardBinding b = binding(a);
        // the scores themselves: ScoreRulesTest
        assertEquals(View.VISIBLE, b.tableScoreQd.getVisibility());
        assertEquals("7", b.qdSummary.txtCoinCount.getText().toString());
        assertEquals("2", b.qdSummary.txtTowerCount.getText().toString());
        assertEquals(View.VISIBLE, b.qdSummary.txtHasQueen.getVisibility());
        // The first quest row shows that quest's drawable. With giants, the centre and full-domain
        // bonus rows are hidden.
        assertEquals(View.VISIBLE, b.rowQuest1.getVisibility());
        assertEquals(GameQuestAdapter.getQuestDrawableId(GameQuests.PROXIMITY_FOREST),
                Shadows.shadowOf(b.txtQuest1.getBackground()).getCreatedFromResId());
        assertEquals(View.GONE, b.rowBonusCenter.getVisibility());
        assertEquals(View.GONE, b.rowBonusFullDomain.getVisibility());

        // Origins in MODE_2_TOTEM with only the water totem. The Queendomino table and gold row
        // are gone, the totem summary mirrors the board, and the token row uses resource_kdo with
        // no tint.
        GameOptions kdo = Boards.options("Ann");
        kdo.GameType = GameOptions.GAMETYPE_KDORIGINS;
        kdo.KdoMode = GameOptions.MODE_2_TOTEM;
        game = new Game(kdo);
        board = Boards.fill(game.getPlayer(0).GameBoard, Boards.ANN);
        board.getKdo().HasWaterTotem = true;
        b = binding(open(game, 0));
        assertEquals(View.GONE, b.tableScoreQd.getVisibility());
        assertEquals(View.GONE, b.rowGold.getVisibility());
        assertEquals(View.VISIBLE, b.kdoSummary.layout.getVisibility());
        assertTrue(b.kdoSummary.btnTotemWater.getIsChecked());
        assertFalse(b.kdoSummary.btnTotemQuarry.getIsChecked());
        assertEquals(View.VISIBLE, b.rowTokenScore.getVisibility());
        assertEquals(R.drawable.resource_kdo, Shadows.shadowOf(b.imgTokenScore.getBackground()).getCreatedFromResId());
        assertNull(b.imgTokenScore.getBackgroundTintList());
    }

    /** Scrolled to its end, the page shows every tile of the board whole, none under the Next button. */
    private static void assertWholeBoardShows(ScoreBoardActivity a) {
        RecyclerView grid = a.findViewById(R.id.recyclerTiles);
        ((View) grid.getParent().getParent()).scrollTo(0, 100_000);
        Rect next = new Rect();
        // Next must be on screen; its visible rect is the area that no tile may overlap.
        assertTrue(a.findViewById(R.id.btnNext).getGlobalVisibleRect(next));
        // Every cell needs a laid-out holder and must be fully visible: a clipped cell's visible
        // height would be smaller than its own height.
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(i);
            assertNotNull("tile " + i + " laid out", holder);
            Rect tile = new Rect();
            assertTrue("tile " + i + " shows", holder.itemView.getGlobalVisibleRect(tile));
            assertEquals("tile " + i + " whole", holder.itemView.getHeight(), tile.height());
            assertFalse("tile " + i + " under Next", Rect.intersects(tile, next));
        }
    }

    private static ActivityScoreBoardBinding binding(ScoreBoardActivity a) {
        // Binds the generated view binding to the first child of the content frame, the root of
        // the inflated layout, so nested summaries can be reached as fields.
        return ActivityScoreBoardBinding.bind(((ViewGroup) a.findViewById(android.R.id.content)).getChildAt(0));
    }
}
