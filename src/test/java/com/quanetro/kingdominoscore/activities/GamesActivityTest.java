/*
 * Fills the games folder with two readable saves and one truncated file, then opens the games list
 * from home. A single test checks row order, row content, what tapping does, how reused rows are
 * rebound, and the way back home. File timestamps decide the order. The same RecyclerView holders
 * are then rebound by hand to check that binding undoes whatever an earlier row hid.
 */
package com.quanetro.kingdominoscore.activities;

import static com.quanetro.kingdominoscore.activities.UserSteps.click;
import static com.quanetro.kingdominoscore.activities.UserSteps.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.quanetro.kingdominoscore.Boards;
import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.views.GameItemAdapter;
import com.quanetro.kingdominoscore.views.GameItemViewHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GamesActivityTest {

    @Test
    public void listIsNewestFirst_tapOpensTheScoreSheet_unreadableGivesAToast_backGoesHome() throws Exception {
        Application app = Host.startProviders();
        // The timestamps order the saves: the giants game is oldest, the corrupt file is 10 s
        // newer, and the Queendomino game is newest. Newest first, that gives list positions 2, 1
        // and 0.
        long now = System.currentTimeMillis();
        GameOptions giants = Boards.options("Ann", "Bob");
        giants.UseAgeOfGiants = true;
        Boards.save(app, Boards.game(giants, Boards.ANN, Boards.BOB), now - 20000);
        GameOptions queen = Boards.options("Bob", "Cid", "Dan");
        queen.GameType = GameOptions.GAMETYPE_QUEENDOMINO;
        queen.UseLaCour = true;
        String e = "e0 e0 e0 e0 e0";
        Game newer = Boards.save(app, Boards.game(queen, new String[]{"c0 w1 e0 e0 e0", e, e, e, e},
                new String[]{"c0 w2 w0 e0 e0", e, e, e, e}, new String[]{"c0 e0 e0 e0 e0", e, e, e, e}), now);
        File bad = new File(app.getFilesDir(), "games/bad.dat");
        // Writes JSON cut off after its first bracket, so loading this file fails.
        Files.write(bad.toPath(), "{ \"options\": [".getBytes());
        bad.setLastModified(now - 10000);

        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        GamesActivity a = follow(click(home, R.id.btnGameList), GamesActivity.class).get();
        RecyclerView list = a.findViewById(R.id.recyclerGames);
        // Every file in the folder gets a row, the unreadable one included.
        assertEquals(3, list.getAdapter().getItemCount());
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        // The newest game's row shows the 5x5 size and the La Cour icon. Cid's score of 4 is in
        // the highlighted colour, and with three players the fourth name row is gone.
        assertEquals("5x5", ((TextView) first.findViewById(R.id.txtGameBoardSize)).getText().toString());
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgLaCour).getVisibility());
        TextView cid = first.findViewById(R.id.txtPlayerName2);
        assertEquals("Cid", cid.getText().toString());
        assertEquals("4", ((TextView) first.findViewById(R.id.txtPlayerScore2)).getText().toString());
        assertEquals(ContextCompat.getColor(a, R.color.colorHighlightedScore), cid.getCurrentTextColor());
        assertEquals(View.GONE, first.findViewById(R.id.txtPlayerName4).getVisibility());
        // the unreadable file sits between them, collapsed
        assertEquals(View.GONE, list.findViewHolderForAdapterPosition(1).itemView.getVisibility());
        assertEquals("Ann", ((TextView) list.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.txtPlayerName1)).getText().toString());

        // Tapping the collapsed row only toasts the load error and starts no screen.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(a.getString(R.string.msg_error_unable_to_load_game), ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(a).getNextStartedActivity());

        // Tapping the newest row opens the score sheet with a Game whose id matches the saved
        // Queendomino game.
        first.performClick();
        Intent sheet = Shadows.shadowOf(a).getNextStartedActivity();
        assertEquals(GameScoreSheetActivity.class.getName(), sheet.getComponent().getClassName());
        assertEquals(newer.getId(), ((Game) sheet.getSerializableExtra(GameScoreSheetActivity.REQUEST_GAME)).getId());

        // rows are reused as the list scrolls: what a giants row or the collapsed row hid shows again
        GameItemAdapter adapter = (GameItemAdapter) list.getAdapter();
        // Binds position 0's holder to the giants game at position 2, which must then show the
        // giants icon.
        GameItemViewHolder reused = (GameItemViewHolder) list.findViewHolderForAdapterPosition(0);
        adapter.bindViewHolder(reused, 2);
        assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.imgAgeOfGiant).getVisibility());
        // Binds the holders of the giants row and the collapsed row to the Queendomino game. Item
        // visibility, WRAP_CONTENT height and the full-domain bonus icon must all come back.
        for (int position : new int[]{2, 1}) {
            reused = (GameItemViewHolder) list.findViewHolderForAdapterPosition(position);
            adapter.bindViewHolder(reused, 0);
            assertEquals(View.VISIBLE, reused.itemView.getVisibility());
            assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, reused.itemView.getLayoutParams().height);
            assertEquals(View.VISIBLE, reused.itemView.findViewById(R.id.imgFullDomainBonus).getVisibility());
        }
        // the unreadable game has no player rows
        assertTrue(adapter.getViewModel(1).getPlayers().isEmpty());

        // Back finishes the list and starts home, which shows the list and stats buttons because
        // saved games exist.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        home = follow(Shadows.shadowOf(a).getNextStartedActivity(), MainActivity.class).get();
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnGameList).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.btnStats).getVisibility());
    }
}
