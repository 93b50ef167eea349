/*
 * Checks the final score sheet of a three-player game built and saved by the test: player columns
 * and rows shown or collapsed, best values and winner in the highlight colour and bold, and a tap
 * on a total opening that player's board. It finishes by deleting the game from the menu, which
 * removes its saved file and goes to the games list.
 */
package com.quanetro.kingdominoscore.activities;

import static com.quanetro.kingdominoscore.activities.UserSteps.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quanetro.kingdominoscore.Boards;
import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.models.Game;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
// bold text needs the real typefaces
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameScoreSheetActivityTest {

    /**
     * Looks an id up by its resource name, so the numbered per-player fields can be built from
     * strings such as "txtTotalScore3".
     */
    private static TextView view(GameScoreSheetActivity a, String name) {
        return a.findViewById(a.getResources().getIdentifier(name, "id", a.getPackageName()));
    }

    /**
     * A field counts as highlighted only if it has both the highlight colour and a bold typeface;
     * either alone is not enough.
     */
    private static boolean highlighted(GameScoreSheetActivity a, String name) {
        TextView v = view(a, name);
        return v.getCurrentTextColor() == ContextCompat.getColor(a, R.color.colorHighlightedScore)
                && v.getTypeface() != null && v.getTypeface().isBold();
    }

    @Test
    public void columnsPerPlayer_bestValuesAndWinnerHighlighted_tapOpensTheBoard_deleteGoesToTheList() throws Exception {
        // Providers start before the game is built and saved.
        Host.startProviders();
        // Ann and Bob use prepared boards; Cid's grid has fourteen w cells in one area, one of
        // them with 3 crowns, and a castle c in the middle.
        Game game = Boards.game(Boards.options("Ann", "Bob", "Cid"), Boards.ANN, Boards.BOB, new String[]{
                "w0 w0 w0 w0 w0",
                "w0 w0 w0 w0 w0",
                "w0 w0 c0 w0 w3",
                "f0 f0 f0 f0 f0",
                "f0 f0 f0 f0 f0"});
        // the intent the last score board's Next builds, once the game is saved
        Boards.save(RuntimeEnvironment.getApplication(), game, System.currentTimeMillis());
        // The intent carries the game itself, so the sheet needs nothing from storage to show it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GameScoreSheetActivity.class);
        intent.putExtra(ScoreBoardActivity.REQUEST_GAME, game);
        GameScoreSheetActivity a = Robolectric.buildActivity(GameScoreSheetActivity.class, intent).setup().get();

        assertEquals("Ann", view(a, "txtPlayerName1").getText().toString());
        assertEquals("Cid", view(a, "txtPlayerName3").getText().toString());
        TableLayout table = a.findViewById(R.id.tableScoreKd);
        // Three players leave column 3 open and fold columns 4 and 5.
        assertFalse(table.isColumnCollapsed(3));
        assertTrue(table.isColumnCollapsed(4));
        assertTrue(table.isColumnCollapsed(5));
        assertEquals(View.GONE, a.findViewById(R.id.rowQdCoinScore).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rowQuest1).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rowBonusCenter).getVisibility());
        // Ann 45, Bob 3, Cid: wheat 14 x 3 = 42 + castle 10 + full domain 5 = 57
        assertEquals("45", view(a, "txtTotalScore1").getText().toString());
        assertEquals("57", view(a, "txtTotalScore3").getText().toString());
        // Only the winner's total is highlighted, but each row marks its own best: Cid for wheat
        // and Ann for water, while Bob's water is not.
        assertTrue(highlighted(a, "txtTotalScore3"));
        assertFalse(highlighted(a, "txtTotalScore1"));
        assertTrue(highlighted(a, "txtWheatScore3"));
        assertTrue(highlighted(a, "txtWaterScore1"));
        assertFalse(highlighted(a, "txtWaterScore2"));
        // both centred castles tie for the row's best
        assertTrue(highlighted(a, "txtBonusCenter1"));
        assertTrue(highlighted(a, "txtBonusCenter3"));

        // Tapping a total opens that player's score board, read-only: Next is hidden because the
        // game is over.
        view(a, "txtTotalScore2").performClick();
        ScoreBoardActivity bob = follow(Shadows.shadowOf(a).getNextStartedActivity(), ScoreBoardActivity.class).get();
        assertEquals("Bob : 3", bob.getTitle().toString());
        assertEquals(View.GONE, bob.findViewById(R.id.btnNext).getVisibility());

        // The saved copy sits under files/games, named by the game's id, and must exist before the
        // delete.
        File saved = new File(a.getFilesDir(), "games/" + game.getId() + ".dat");
        assertTrue(saved.exists());
        // Delete removes the file, starts the games list and finishes the sheet so Back cannot
        // return to a deleted game.
        Shadows.shadowOf(a).clickMenuItem(R.id.action_delete);
        assertFalse(saved.exists());
        Intent list = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(GamesActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(a.isFinishing());
    }
}
