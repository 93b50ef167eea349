/*
 * Drives the game-setup screens under Robolectric the way a user would, starting each flow from a
 * newly built home screen and following the intents its buttons start. The optionsFromHome helper
 * chains home, the players screen (skipped for quick score) and the options screen, and most tests
 * build on it. Each test checks three things: what a screen shows, what it keeps across recreation
 * or a later visit, and the Game or GameOptions serialized into the intent for the next screen,
 * which is mostly the camera. A null from click is read as no screen started, and follow builds
 * the target activity from a started intent.
 */
package com.quanetro.kingdominoscore.activities;

import static com.quanetro.kingdominoscore.activities.UserSteps.click;
import static com.quanetro.kingdominoscore.activities.UserSteps.follow;
import static com.quanetro.kingdominoscore.activities.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.Spinner;

import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.GameQuests;
import com.quanetro.kingdominoscore.models.KdoPlayerGameBoard;
import com.quanetro.kingdominoscore.models.QdPlayerGameBoard;
import com.quanetro.kingdominoscore.views.GameQuestAdapter;
import com.quanetro.kingdominoscore.views.SmallNumberPicker;
import com.quanetro.kingdominoscore.views.TotemButton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Release notes, players, options, quick score and the Queendomino / Origins extras, from Home. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class GameSetupTest {

    @Before
    public void setUp() throws Exception {
        Host.startProviders();
    }

    /**
     * Returns the options screen reached from a new home screen. Quick score goes straight there;
     * a new game passes through the players screen and its Next, so the options intent carries
     * whatever that screen handed on.
     */
    private static ActivityController<GameOptionsActivity> optionsFromHome(boolean quickScore) {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = click(home.get(), quickScore ? R.id.btnQuickScore : R.id.btnNewGame);
        if (!quickScore) {
            ActivityController<GameOptionsPlayers> players = follow(intent, GameOptionsPlayers.class);
            intent = click(players.get(), R.id.btnNext);
        }
        return follow(intent, GameOptionsActivity.class);
    }

    @Test
    public void releaseNotesRenderTheMarkdownAndLeavingThemRecordsTheVersion() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        // On a first start the info text is enabled. Visiting the release notes must leave it
        // disabled on a later home screen, which the end of this test checks.
        assertTrue(home.get().findViewById(R.id.txtInfo).isEnabled());
        ActivityController<ReleaseNotesActivity> notes =
                follow(click(home.get(), R.id.layoutVersion), ReleaseNotesActivity.class);
        String shown = text(notes.get(), R.id.txtReleaseNotes);
        // rendered, not raw: the heading marks are gone
        assertTrue(shown, shown.startsWith("Version 3.2.2"));
        assertFalse(shown.contains("#"));
        // The notes screen and the first home are both torn down before a second home is built, so
        // the disabled info on the new home can only come from what was recorded while leaving the
        // notes.
        notes.pause().stop().destroy();
        home.pause().stop().destroy();

        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class).setup();
        assertFalse(again.get().findViewById(R.id.txtInfo).isEnabled());
    }

    @Test
    public void playersAreCountedByBarAndButtons_namesAreKeptAndSaved_nextOpensTheOptions() throws Exception {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        ActivityController<GameOptionsPlayers> c = follow(click(home.get(), R.id.btnNewGame), GameOptionsPlayers.class);
        GameOptionsPlayers a = c.get();
        // A first visit starts at one player with the default name: only the first name field
        // shows and Less is disabled.
        assertEquals("Players: 1", text(a, R.id.txtPlayerCount));
        assertEquals("Player 1", text(a, R.id.txtPlayerName1));
        assertEquals(View.INVISIBLE, a.findViewById(R.id.txtPlayerName2).getVisibility());
        assertFalse(a.findViewById(R.id.btnLessPlayer).isEnabled());
        // a count outside 1..5 is ignored
        a.findViewById(R.id.btnLessPlayer).performClick();
        assertEquals("Players: 1", text(a, R.id.txtPlayerCount));

        // the bar as a user drags it
        SeekBar bar = a.findViewById(R.id.seekBarPlayerCount);
        // Calls the listener directly with fromUser true. Progress 2 gives three players, so the
        // count is progress plus one, and fields 1 to 3 show while field 4 stays hidden.
        Shadows.shadowOf(bar).getOnSeekBarChangeListener().onProgressChanged(bar, 2, true);
        assertEquals("Players: 3", text(a, R.id.txtPlayerCount));
        assertEquals(View.VISIBLE, a.findViewById(R.id.txtPlayerName3).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.txtPlayerName4).getVisibility());
        ((EditText) a.findViewById(R.id.txtPlayerName1)).setText("Ann");
        ((EditText) a.findViewById(R.id.txtPlayerName3)).setText("Cid");

        // Two More clicks take three players to five, and the bar follows to progress 4. More then
        // turns disabled, and a third click leaves the bar at 4.
        a.findViewById(R.id.btnMorePlayer).performClick();
        a.findViewById(R.id.btnMorePlayer).performClick();
        assertEquals("Players: 5", text(a, R.id.txtPlayerCount));
        assertEquals(4, bar.getProgress());
        assertFalse(a.findViewById(R.id.btnMorePlayer).isEnabled());
        a.findViewById(R.id.btnMorePlayer).performClick();
        assertEquals(4, bar.getProgress());
        ((EditText) a.findViewById(R.id.txtPlayerName5)).setText("Eve");
        // Two Less clicks go back from five players to three, hiding fields 4 and 5 without
        // clearing them.
        a.findViewById(R.id.btnLessPlayer).performClick();
        a.findViewById(R.id.btnLessPlayer).performClick();
        // hidden fields keep what was typed
        assertEquals(View.INVISIBLE, a.findViewById(R.id.txtPlayerName5).getVisibility());
        assertEquals("Eve", text(a, R.id.txtPlayerName5));

        // Next hands on a GameOptions with the visible count of 3 but all five names. Eve at index
        // 4 travels even though only three players play.
        Intent next = click(a, R.id.btnNext);
        GameOptions handed = (GameOptions) next.getSerializableExtra(GameOptionsActivity.REQUEST_OPTIONS);
        assertEquals(3, handed.PlayerCount);
        assertEquals("Eve", handed.PlayerNames[4]);
        follow(next, GameOptionsActivity.class);
        c.pause().stop().destroy();

        // the next game starts from these players
        ActivityController<GameOptionsPlayers> again =
                follow(click(home.get(), R.id.btnNewGame), GameOptionsPlayers.class);
        // A new game from the same home, after the players screen was destroyed, comes back with
        // three players and the names typed earlier. Those settings were therefore stored when
        // Next was pressed or the screen closed.
        assertEquals("Players: 3", text(again.get(), R.id.txtPlayerCount));
        assertEquals("Ann", text(again.get(), R.id.txtPlayerName1));
        assertEquals("Cid", text(again.get(), R.id.txtPlayerName3));
    }

    @Test
    public void optionsShowWhatTheGameUses_andNextCreatesTheGameForTheCamera() throws Exception {
        // A new game defaults to the Kingdomino type: La Cour is offered, while totems and the
        // quest spinners are hidden.
        GameOptionsActivity a = optionsFromHome(false).get();
        assertTrue(((RadioButton) a.findViewById(R.id.rbGameTypeKing)).isChecked());
        assertEquals(View.VISIBLE, a.findViewById(R.id.cbUseLaCour).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cbUseTotems).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.spinnerQuest1).getVisibility());

        // Switching to Origins swaps the extras: totems show, and Age of Giants and La Cour are
        // hidden. The test then returns to Kingdomino for the rest.
        a.findViewById(R.id.rbGameTypeKdo).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.cbUseTotems).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cbUseAgeOfGiant).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.cbUseLaCour).getVisibility());
        a.findViewById(R.id.rbGameTypeKing).performClick();

        // Big domain plus Age of Giants hides the centred-castle bonus box and shows both quest
        // spinners.
        a.findViewById(R.id.cbIsBigDomain).performClick();
        a.findViewById(R.id.cbUseAgeOfGiant).performClick();
        assertEquals(View.GONE, a.findViewById(R.id.cbBonusCenteredCastle).getVisibility());
        Spinner quest1 = a.findViewById(R.id.spinnerQuest1);
        Spinner quest2 = a.findViewById(R.id.spinnerQuest2);
        assertEquals(View.VISIBLE, quest1.getVisibility());
        assertTrue(quest1.getAdapter() instanceof GameQuestAdapter);
        // Both spinners are fed by a GameQuestAdapter; the first holds 18 entries.
        assertEquals(18, quest1.getAdapter().getCount());
        quest1.setSelection(GameQuests.PROXIMITY_FOREST);
        quest2.setSelection(GameQuests.CORNERED_CASTLE);
        // Idles the main looper so the spinner lays out its selected view before that view's
        // background drawable is read.
        ShadowLooper.idleMainLooper();
        // the closed spinner shows the quest's drawable
        assertEquals(R.drawable.ic_aog_quest_proximity_forest, Shadows.shadowOf(
                quest1.getSelectedView().findViewById(R.id.txtSpinnerItem).getBackground()).getCreatedFromResId());

        // Next goes to the camera for player index 0 with a new Game. Its options hold domain size
        // 7 from the big-domain box, Age of Giants, both chosen quests and no centred-castle
        // bonus, and its first player's board has size 7.
        Intent next = click(a, R.id.btnNext);
        assertEquals(CameraActivity2.class.getName(), next.getComponent().getClassName());
        Game game = (Game) next.getSerializableExtra("REQUEST_GAME");
        assertEquals(0, next.getIntExtra("REQUEST_PLAYER_INDEX", -1));
        GameOptions o = game.getOptions();
        assertEquals(7, o.DomainSize);
        assertTrue(o.UseAgeOfGiants);
        assertEquals(GameQuests.PROXIMITY_FOREST, o.Quest1);
        assertEquals(GameQuests.CORNERED_CASTLE, o.Quest2);
        assertFalse(o.WithCenteredCastleBonus);
        assertEquals(7, game.getPlayer(0).GameBoard.getBoardSize());
    }

    @Test
    public void ageOfGiantsNeedsTwoDifferentQuests() {
        GameOptionsActivity a = optionsFromHome(false).get();
        a.findViewById(R.id.cbUseAgeOfGiant).performClick();
        Spinner quest1 = a.findViewById(R.id.spinnerQuest1);
        Spinner quest2 = a.findViewById(R.id.spinnerQuest2);
        String refused = a.getString(R.string.msg_quests_are_mandatory_for_aog);
        // Three selections that must be refused: a 0 selection in the second spinner, a 0
        // selection in the first, and FULL_DOMAIN in both.
        int[][] cases = {{GameQuests.FULL_DOMAIN, 0}, {0, GameQuests.FULL_DOMAIN},
                {GameQuests.FULL_DOMAIN, GameQuests.FULL_DOMAIN}};
        for (int[] quests : cases) {
            // Clears recorded toasts per case so the assertion sees only the toast raised by that
            // case.
            ShadowToast.reset();
            quest1.setSelection(quests[0]);
            quest2.setSelection(quests[1]);
            // A refused Next starts no screen and shows the mandatory-quests message.
            assertNull(click(a, R.id.btnNext));
            assertEquals(refused, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void quickScoreGoesFromHomeStraightToTheOptionsAndTheCamera() {
        // Quick score skips the players screen. The options handed to this screen already carry
        // IsQuickScore, and the Game built by Next keeps it.
        ActivityController<GameOptionsActivity> options = optionsFromHome(true);
        GameOptions handed = (GameOptions) options.getIntent().getSerializableExtra(GameOptionsActivity.REQUEST_OPTIONS);
        assertTrue(handed.IsQuickScore);
        Intent next = click(options.get(), R.id.btnNext);
        assertEquals(CameraActivity2.class.getName(), next.getComponent().getClassName());
        assertTrue(((Game) next.getSerializableExtra("REQUEST_GAME")).getOptions().IsQuickScore);
    }

    @Test
    public void queendominoExtrasAreEditedKeptOnRecreationAndHandedToTheCamera() throws Exception {
        GameOptionsActivity options = optionsFromHome(false).get();
        // With Queendomino selected, Next opens the per-player Queendomino screen instead of the
        // camera, titled with the first player's default name.
        options.findViewById(R.id.rbGameTypeQueen).performClick();
        ActivityController<QdPlayerGameBoardActivity> c =
                follow(click(options, R.id.btnNext), QdPlayerGameBoardActivity.class);
        assertEquals("Player 1", c.get().getTitle().toString());
        c.get().findViewById(R.id.cbhasQueen).performClick();
        SmallNumberPicker coins = c.get().findViewById(R.id.npCoinCount);
        // Less at 0 leaves the coin count at 0, so the picker does not go below zero. Three More
        // clicks then give 3.
        coins.findViewById(R.id.btnLess).performClick();
        assertEquals(0, coins.getValue());
        for (int i = 0; i < 3; i++) {
            coins.findViewById(R.id.btnMore).performClick();
        }
        ((SmallNumberPicker) c.get().findViewById(R.id.npKnightCount)).findViewById(R.id.btnMore).performClick();
        ((SmallNumberPicker) c.get().findViewById(R.id.npTowerCount)).setValue(2);

        // recreate() rebuilds the activity, and the controller's get() now returns the new
        // instance, which must still show the 3 coins.
        c.recreate();
        QdPlayerGameBoardActivity a = c.get();
        assertEquals(3, ((SmallNumberPicker) a.findViewById(R.id.npCoinCount)).getValue());

        // Next takes the edited extras to the camera inside the Game: the queen, 3 coins, 1 knight
        // from a single More click and 2 towers set directly on the picker.
        Intent next = click(a, R.id.btnNext);
        assertEquals(CameraActivity2.class.getName(), next.getComponent().getClassName());
        QdPlayerGameBoard qd = ((Game) next.getSerializableExtra("REQUEST_GAME")).getPlayer(0).GameBoard.getQueenDomino();
        assertTrue(qd.HasQueen);
        assertEquals(3, qd.CoinCount);
        assertEquals(1, qd.KnightCount);
        assertEquals(2, qd.TowerCount);
    }

    @Test
    public void originsTotemsAreToggledKeptOnRecreationAndHandedToTheCamera() throws Exception {
        GameOptionsActivity options = optionsFromHome(false).get();
        // Origins with totems ticked makes Next open the totem screen for the first player.
        options.findViewById(R.id.rbGameTypeKdo).performClick();
        options.findViewById(R.id.cbUseTotems).performClick();
        ActivityController<KdoPlayerGameBoardActivity> c =
                follow(click(options, R.id.btnNext), KdoPlayerGameBoardActivity.class);
        TotemButton water = c.get().findViewById(R.id.btnTotemWater);
        // The water totem starts unchecked and is worth 4 points.
        assertFalse(water.getIsChecked());
        assertEquals(4, water.getPoints());
        // made in code, with no attributes, it has no terrain yet
        assertNull(new TotemButton(c.get()).getTileType());
        // Clicking a TotemButton's first child toggles it. Water and quarry are ticked; prairie
        // and jungle are left alone.
        water.getChildAt(0).performClick();
        ((TotemButton) c.get().findViewById(R.id.btnTotemQuarry)).getChildAt(0).performClick();

        // After recreation the new instance still shows the water totem checked.
        c.recreate();
        KdoPlayerGameBoardActivity a = c.get();
        assertTrue(((TotemButton) a.findViewById(R.id.btnTotemWater)).getIsChecked());

        // Next hands the totems to the camera: the two ticked totems are true on the first
        // player's Origins board, and prairie and jungle are false.
        Intent next = click(a, R.id.btnNext);
        assertEquals(CameraActivity2.class.getName(), next.getComponent().getClassName());
        KdoPlayerGameBoard kdo = ((Game) next.getSerializableExtra("REQUEST_GAME")).getPlayer(0).GameBoard.getKdo();
        assertTrue(kdo.HasWaterTotem);
        assertTrue(kdo.HasQuarryTotem);
        assertFalse(kdo.HasPrairieTotem);
        assertFalse(kdo.HasJungleTotem);
    }
}
