/*
 * Drives the statistics screen under Robolectric. Games are saved through Boards after
 * Host.startProviders, the screen is opened from Home's stats button, and the test reads the
 * spinners, the row visibilities and the cell texts. openFromHome polls until the progress bar is
 * GONE, idling the main looper between sleeps so that work posted back from loading reaches the
 * views. The single test first saves one game and picks the two players, then closes the screen,
 * saves two more games of other kinds and reopens it, so its second half depends on the pair
 * chosen in the first half being remembered.
 */
package com.quanetro.kingdominoscore.activities;

import static com.quanetro.kingdominoscore.activities.UserSteps.click;
import static com.quanetro.kingdominoscore.activities.UserSteps.follow;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.quanetro.kingdominoscore.Boards;
import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.GameQuests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StatsActivityTest {

    /** Opens Stats from Home's button and waits for the games to load on the screen's own thread. */
    private static ActivityController<StatsActivity> openFromHome() throws InterruptedException {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityController<StatsActivity> c = follow(click(home, R.id.btnStats), StatsActivity.class);
        ProgressBar progress = c.get().findViewById(R.id.progressBar);
        // Waits at most 500 rounds of 20 ms, about ten seconds, and leaves the loop as soon as the
        // bar is GONE.
        for (int i = 0; i < 500 && progress.getVisibility() != View.GONE; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // If loading never finished within that wait, the caller fails here instead of reading
        // half-filled views.
        assertEquals(View.GONE, progress.getVisibility());
        return c;
    }

    /**
     * Looks the cell up inside the given row view, because every stats row (statsAll, statsKd,
     * statsQd, statsAoG) reuses the same cell ids, such as BestScore1.
     */
    private static String text(StatsActivity root, int rowId, int cellId) {
        return ((TextView) root.findViewById(rowId).findViewById(cellId)).getText().toString();
    }

    private static String selected(StatsActivity a, int spinnerId) {
        return ((Spinner) a.findViewById(spinnerId)).getSelectedItem().toString();
    }

    @Test
    public void twoPlayersFromTheSavedGames_statsPerKind_choiceRemembered() throws Exception {
        // Starts the providers and returns the application that the games are saved into.
        Application app = Host.startProviders();
        long now = System.currentTimeMillis();
        Boards.save(app, Boards.game(Boards.options("Ann", "Bob"), Boards.ANN, Boards.BOB), now);

        ActivityController<StatsActivity> c = openFromHome();
        StatsActivity a = c.get();
        assertEquals(1 + 5, ((ProgressBar) a.findViewById(R.id.progressBar)).getMax());
        Spinner player1 = a.findViewById(R.id.spinnerPlayer1);
        // Three entries: position 0 comes before the two player names, which sit at positions 1
        // and 2.
        assertEquals(3, player1.getCount());
        assertEquals("Ann", player1.getItemAtPosition(1).toString());
        assertEquals("Bob", player1.getItemAtPosition(2).toString());
        // only plain games: no kind row, all games say it
        assertEquals(View.GONE, a.findViewById(R.id.rowStatsKd).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rowStatsAog).getVisibility());
        // Picks Ann in the first list and Bob in the second; idling the looper afterwards lets the
        // selection listeners fill both columns.
        player1.setSelection(1);
        ((Spinner) a.findViewById(R.id.spinnerPlayer2)).setSelection(2);
        ShadowLooper.idleMainLooper();
        // Win counts read as won / played (percent) for each column.
        assertEquals("45", text(a, R.id.statsAll, R.id.BestScore1));
        assertEquals("1 / 1 (100%)", text(a, R.id.statsAll, R.id.WinCount1));
        assertEquals("0 / 1 (0%)", text(a, R.id.statsAll, R.id.WinCount2));
        // Ends the first screen completely, so the reopened screen is a new activity that has to
        // restore the remembered pair on its own.
        c.pause().stop().destroy();

        // typed with a trailing space, still Ann
        GameOptions queen = Boards.options("Bob", "Ann ");
        // Bob sits first in this game, so the columns must match players by name, not by seat
        // order.
        queen.GameType = GameOptions.GAMETYPE_QUEENDOMINO;
        // Saved one and two seconds before the first game, so the three games have distinct times.
        Boards.save(app, Boards.game(queen, Boards.ANN, Boards.BOB), now - 1000);
        GameOptions giants = Boards.options("Ann", "Bob");
        giants.UseAgeOfGiants = true;
        giants.Quest1 = GameQuests.PROXIMITY_WHEAT;
        giants.Quest2 = GameQuests.CORNERED_CASTLE;
        // Ann 30 + 5 wheat by the castle = 35, Bob 3 + 10 + 20 for the castle in a corner = 33
        Boards.save(app, Boards.game(giants, Boards.ANN, Boards.BOB), now - 2000);

        // No selection is made after reopening; the names checked next must come from what the
        // first screen remembered.
        c = openFromHome();
        a = c.get();
        assertEquals("Ann", selected(a, R.id.spinnerPlayer1));
        assertEquals("Bob", selected(a, R.id.spinnerPlayer2));
        // Only kinds that have a saved game show a row: Kingdomino, Queendomino and Age of Giants
        // here, while Origins and La Cour stay hidden.
        assertEquals(View.VISIBLE, a.findViewById(R.id.rowStatsKd).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rowStatsQd).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rowStatsKdo).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.rowStatsAog).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.rowStatsLaCour).getVisibility());
        // Ann: 45 won, 3 lost (Queen), 35 won (Giants)
        assertEquals("27", text(a, R.id.statsAll, R.id.AvgScore1));
        assertEquals("2 / 3 (66%)", text(a, R.id.statsAll, R.id.WinCount1));
        // The Giants game uses the default game type, so it counts in the Kingdomino row too: (45
        // + 35) / 2 = 40.
        assertEquals("40", text(a, R.id.statsKd, R.id.AvgScore1));
        assertEquals("0 / 1 (0%)", text(a, R.id.statsQd, R.id.WinCount1));
        assertEquals("1 / 1 (100%)", text(a, R.id.statsQd, R.id.WinCount2));
        // Bob's best in the Giants row is the 33 worked out above.
        assertEquals("33", text(a, R.id.statsAoG, R.id.BestScore2));

        // the first list losing its choice clears the first column only
        Spinner first = a.findViewById(R.id.spinnerPlayer1);
        // Calls the listener's nothing-selected callback directly to reach that path.
        first.getOnItemSelectedListener().onNothingSelected(first);
        assertEquals("", UserSteps.text(a, R.id.txtPlayerName1));
        // Only the first column resets to 0; the second column keeps Bob's best, the 45 from the
        // plain game.
        assertEquals("0", text(a, R.id.statsAll, R.id.BestScore1));
        assertEquals("Bob", UserSteps.text(a, R.id.txtPlayerName2));
        assertEquals("45", text(a, R.id.statsAll, R.id.BestScore2));
    }
}
