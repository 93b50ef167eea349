/*
 * Checks the home screen under Robolectric: what it shows before and after a saved game and a
 * visited release-notes version, a language label that cycles the app's locale, and a ten-tap logo
 * switch for the debug block. Persistence is tested by closing one controller and building a
 * second home, which must pick up what the first left in the files folder or in
 * SettingsRepository. Host.startProviders() runs before each test.
 */
package com.quanetro.kingdominoscore.activities;

import static com.quanetro.kingdominoscore.activities.UserSteps.click;
import static com.quanetro.kingdominoscore.activities.UserSteps.follow;
import static com.quanetro.kingdominoscore.activities.UserSteps.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.quanetro.kingdominoscore.Host;
import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.services.SettingsRepository;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.startProviders();
    }

    @Test
    public void homeShowsVersionAndButtons_listAndStatsOnceAGameIsSaved() throws Exception {
        // try-with-resources closes the controller, tearing down the first home before the second
        // is built.
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            assertNotNull(a.getSupportActionBar());
            assertEquals(View.VISIBLE, a.findViewById(R.id.imgLogo).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.btnNewGame).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.btnQuickScore).getVisibility());
            // With no saved games the list and stats buttons are not visible; the check accepts
            // either INVISIBLE or GONE.
            assertTrue(a.findViewById(R.id.btnGameList).getVisibility() != View.VISIBLE);
            assertTrue(a.findViewById(R.id.btnStats).getVisibility() != View.VISIBLE);
            assertEquals("3.2.2", text(a, R.id.txtVersion));
            assertTrue(a.findViewById(R.id.txtInfo).isEnabled());

            // An empty games/1.dat is enough for the next home to show list and stats. Saving the
            // shown version as visited makes the info text disabled there.
            File games = new File(a.getFilesDir(), "games");
            assertTrue(games.mkdirs());
            assertTrue(new File(games, "1.dat").createNewFile());
            new SettingsRepository(a).saveLastVisitedVersionForReleaseNotes("3.2.2");
        }
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            MainActivity a = c.get();
            assertEquals(View.VISIBLE, a.findViewById(R.id.btnGameList).getVisibility());
            assertEquals(View.VISIBLE, a.findViewById(R.id.btnStats).getVisibility());
            assertFalse(a.findViewById(R.id.txtInfo).isEnabled());
        }
    }

    /** Home's "New game" in each language the label offers. */
    private static final Map<String, String> NEW_GAME = Map.of("fr", "Nouvelle partie", "de", "Neues Spiel",
            "en", "New game", "hu", "Új játék", "it", "Nuova partita", "es", "Nueva partida");

    @Test
    public void tappingTheLanguageLabelCyclesTheSupportedLanguages_andTheAppsTextsFollow() {
        // the label sits in the debug block, which shows and refreshes it
        new SettingsRepository(RuntimeEnvironment.getApplication()).saveDebugActive(true);
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        StringBuilder seen = new StringBuilder(text(c.get(), R.id.txtLanguage));
        // Seven taps walk the six languages once and one step more: from en the labels go hu, it,
        // es, fr, de, en, hu. Each time the New game button must match that language's entry in
        // NEW_GAME.
        for (int i = 0; i < 7; i++) {
            c.get().findViewById(R.id.txtLanguage).performClick();
            // Idling the main looper lets the recreation queued by the tap run before the new
            // label and button text are read.
            ShadowLooper.idleMainLooper();
            // updateLocale recreates the screen; the controller holds the new instance
            String language = text(c.get(), R.id.txtLanguage);
            seen.append(' ').append(language);
            assertEquals(NEW_GAME.get(language), text(c.get(), R.id.btnNewGame));
        }
        assertEquals("en hu it es fr de en hu", seen.toString());

        // a screen opened after it, in Hungarian too
        GameOptionsActivity options = follow(click(c.get(), R.id.btnQuickScore), GameOptionsActivity.class).get();
        // Goes through quick score, Origins and totems to reach a screen built after the change.
        // Its Next description is in Hungarian, so the chosen locale carries over to later
        // screens.
        options.findViewById(R.id.rbGameTypeKdo).performClick();
        options.findViewById(R.id.cbUseTotems).performClick();
        KdoPlayerGameBoardActivity totems = follow(click(options, R.id.btnNext), KdoPlayerGameBoardActivity.class).get();
        assertEquals("Tovább", totems.findViewById(R.id.btnNext).getContentDescription().toString());
    }

    @Test
    public void tenLogoTapsToggleTheDebugBlock_andTheSettingSurvivesARestart() {
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            View logo = c.get().findViewById(R.id.imgLogo);
            // Nine logo taps leave the debug text invisible, and the tenth shows it.
            for (int i = 0; i < 9; i++) {
                logo.performClick();
            }
            assertEquals(View.INVISIBLE, c.get().findViewById(R.id.txtDebug).getVisibility());
            logo.performClick();
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.txtDebug).getVisibility());
        }
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup()) {
            // A new home reads the saved debug setting and shows the block at once; ten more taps
            // hide it again.
            assertEquals(View.VISIBLE, c.get().findViewById(R.id.txtDebug).getVisibility());
            View logo = c.get().findViewById(R.id.imgLogo);
            for (int i = 0; i < 10; i++) {
                logo.performClick();
            }
            assertEquals(View.INVISIBLE, c.get().findViewById(R.id.txtDebug).getVisibility());
        }
    }
}
