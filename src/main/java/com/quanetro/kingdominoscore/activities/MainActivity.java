/*
 * Home screen: starts a quick score or a full game from the saved options, opens the game list and
 * stats when saved games exist, and shows the app version linked to the release notes. Tapping the
 * language label cycles through the supported languages. Ten taps on the logo toggle a stored
 * debug flag that shows the debug text. Cached picture and tile files are deleted whenever this
 * activity is destroyed.
 */
package com.quanetro.kingdominoscore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.quanetro.kingdominoscore.BuildConfig;
import com.quanetro.kingdominoscore.databinding.ActivityMainBinding;
import com.quanetro.kingdominoscore.models.Constants;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.services.FileHelper;
import com.quanetro.kingdominoscore.services.GameRepository;
import com.quanetro.kingdominoscore.services.SettingsRepository;
import com.zeugmasolutions.localehelper.LocaleHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class MainActivity extends BaseActivity {

    /**
     * The order of this array sets the order in which changeLanguage cycles through languages.
     */
    static final String[] SUPPORTED_LANGUAGES = new String[]{"fr", "de", "en", "hu", "it", "es"};
    static final List<String> SupportedLanguageList= Arrays.asList(SUPPORTED_LANGUAGES);

    /**
     * Counts logo taps; it is reset only when the threshold is reached.
     */
    private int debugClickCount = 0;
    static final int REQUIRED_DEBUG_CLICK_COUNT = 10;

    private ActivityMainBinding binding;
    private SettingsRepository settingsRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar);
        settingsRepository = new SettingsRepository(this);
        setupView();
    }


    @Override
    protected void onDestroy() {
        Log.d(Constants.LOG_TAG, "Destroy MainActivity -> clear cache");
        // Runs on every destroy of this activity, so the cached files are removed each time it
        // goes away.
        FileHelper.deletePictureAndTileFiles(getBaseContext());
        super.onDestroy();
    }

    /* --- Navigation --- */

    private void dispatchNewGameIntent(boolean isQuickScore) {
        // Load saved game options
        GameOptions options = new SettingsRepository(this).loadOptions();
        // A quick score goes straight to the options screen, while a full game starts with player
        // setup. Both receive the options under GameOptionsActivity's key.
        options.IsQuickScore = isQuickScore;

        Intent intent;
        if (isQuickScore) {
            intent = new Intent(getBaseContext(), GameOptionsActivity.class);
        } else {
            intent = new Intent(getBaseContext(), GameOptionsPlayers.class);
        }
        intent.putExtra(GameOptionsActivity.REQUEST_OPTIONS, options);
        startActivity(intent);
    }

    private void dispatchGameListIntent() {
        Intent intent = new Intent(getBaseContext(), GamesActivity.class);
        startActivity(intent);
    }

    private void dispatchStatsIntent() {
        Intent intent = new Intent(getBaseContext(), StatsActivity.class);
        startActivity(intent);
    }

    private void dispatchReleaseNotesIntent() {
        Intent intent = new Intent(getBaseContext(), ReleaseNotesActivity.class);
        startActivity(intent);
    }

    /* --- Utils --- */

    private void handleDebugClick() {
        debugClickCount++;
        // Only an exact match triggers. The 10th tap flips the saved flag and resets the counter,
        // so the 20th tap flips it back.
        if (debugClickCount == REQUIRED_DEBUG_CLICK_COUNT) {
            boolean isDebugDisplayed = !this.settingsRepository.isDebugActive();
            this.settingsRepository.saveDebugActive(isDebugDisplayed);
            displayDebugInfo(isDebugDisplayed);
            debugClickCount = 0;
        }
    }
    private void changeLanguage() {
        Locale currentLocale = this.getCurrentLanguage();
        // An unsupported current language gives -1, and the cycle restarts at the first entry. For
        // example, "de" at index 1 moves to "en", and "es" at index 5, the last, wraps to "fr".
        int currentIndex = MainActivity.SupportedLanguageList.indexOf(currentLocale.getLanguage());

        int nextIndex;
        if (-1 == currentIndex || currentIndex == MainActivity.SUPPORTED_LANGUAGES.length-1) {
            // Pick the first language
            nextIndex = 0;
        } else {
            nextIndex = currentIndex + 1;
        }

        Locale nextLocale = Locale.forLanguageTag(MainActivity.SUPPORTED_LANGUAGES[nextIndex]);
        // After the locale changes, the label is refreshed to show the new language code.
        this.updateLocale(nextLocale);
        refreshLanguage();
    }

    private void displayDebugInfo(boolean enabled) {
        // INVISIBLE hides the debug text but keeps its layout space.
        binding.mainContent.txtDebug.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
        if (enabled) {
            // The language label is filled only when debug is shown.
            refreshLanguage();
        }
    }

    private void refreshLanguage() {
        Locale currentLocale = this.getCurrentLanguage();
        binding.mainContent.txtLanguage.setText(currentLocale.getLanguage());
    }

    private Locale getCurrentLanguage() {
        return LocaleHelper.INSTANCE.getLocale(this);
    }

    /* --- Utils --- */

    private void displayVersion() {
        binding.mainContent.txtVersion.setText(BuildConfig.VERSION_NAME);
        binding.mainContent.layoutVersion.setClickable(true);
        binding.mainContent.layoutVersion.setOnClickListener(v -> dispatchReleaseNotesIntent());

        // The info text is enabled when the last version whose release notes were visited differs
        // from the running version.
        String lastVersion = new SettingsRepository(this).getLastVisitedVersionForReleaseNotes();
        // Are we display a different version and release notes?
        boolean isNewVersion = !lastVersion.equals(BuildConfig.VERSION_NAME);
        binding.mainContent.txtInfo.setEnabled(isNewVersion);
    }

    /* --- View setup --- */
    private void setupView() {
        binding.mainContent.btnQuickScore.setOnClickListener(v -> dispatchNewGameIntent(true));
        binding.mainContent.btnNewGame.setOnClickListener(v -> dispatchNewGameIntent(false));
        binding.mainContent.imgLogo.setOnClickListener(v -> handleDebugClick());
        binding.mainContent.txtLanguage.setOnClickListener(v -> changeLanguage());

        GameRepository gameRepository = new GameRepository();
        // The stats and game list buttons become visible, with handlers, only when at least one
        // game exists; otherwise they stay as inflated.
        if (gameRepository.hasGame(this)) {
            binding.mainContent.btnStats.setVisibility(View.VISIBLE);
            binding.mainContent.btnStats.setOnClickListener(v -> dispatchStatsIntent());

            binding.mainContent.btnGameList.setVisibility(View.VISIBLE);
            binding.mainContent.btnGameList.setOnClickListener(v -> dispatchGameListIntent());
        }

        displayDebugInfo(this.settingsRepository.isDebugActive());
        displayVersion();
    }
}
