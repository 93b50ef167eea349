/*
 * Persists game options, a debug flag, two statistics player names and the last release-notes
 * version in the app's default SharedPreferences, with one fixed key per value. Each method
 * fetches the preferences again from the stored Context, so nothing is cached between calls.
 * saveOptions and loadOptions are a matched pair: each option field written by one is read back by
 * the other under the same key, and loadOptions supplies defaults for keys never written.
 */
package com.quanetro.kingdominoscore.services;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.models.GameOptions;

public class SettingsRepository {
    private static final String PREF_DEBUG = "ActiveDebug";


    private static final String PREF_OPTIONS_WITH_CENTERED_CASTLE_BONUS = "OptionsWithCenteredCastleBonus";
    private static final String PREF_OPTIONS_WITH_FULL_BONUS = "OptionsWithFullDomainBonus";
    private static final String PREF_OPTIONS_DOMAIN_SIZE = "OptionsDomainSize";
    private static final String PREF_OPTIONS_PLAYER_COUNT = "OptionsPlayerCount";
    /**
     * Pattern for per-player name keys. String.format fills %1$d with the 1-based player position,
     * so index 0 in PlayerNames is stored under the key ending in 1.
     */
    private static final String PREF_OPTIONS_PLAYER_NAME = "OptionsPlayerName%1$d";
    private static final String PREF_OPTIONS_USE_AOG = "OptionsUseAgeOfGiants";
    private static final String PREF_OPTIONS_USE_LACOUR = "OptionsUseLaCour";
    private static final String PREF_OPTIONS_GAME_TYPE = "OptionsGameType";
    private static final String PREF_OPTIONS_KDO_MODE = "OptionsUseKdoMode";


    private static final String PREF_RELEASE_NOTES_VERSION = "ReleaseNotesVersion";

    /**
     * Keys for the two statistics player names. The getters return null for either one until
     * saveStatsPlayerNames has stored it.
     */
    private static final String PREF_STATS_Player1 = "StatsPlayer1";
    private static final String PREF_STATS_Player2 = "StatsPlayer2";

    private final Context context;

    public SettingsRepository(Context context) {
        this.context = context;
    }

    /**
     * Writes every option field in one editor batch. GameType is stored with putInt, so
     * loadOptions has to narrow it back to short.
     */
    public void saveOptions(GameOptions gameOptions) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_OPTIONS_WITH_CENTERED_CASTLE_BONUS, gameOptions.WithCenteredCastleBonus);
        editor.putBoolean(PREF_OPTIONS_WITH_FULL_BONUS, gameOptions.WithFullDomainBonus);
        editor.putInt(PREF_OPTIONS_DOMAIN_SIZE, gameOptions.DomainSize);
        editor.putInt(PREF_OPTIONS_PLAYER_COUNT, gameOptions.PlayerCount);
        editor.putInt(PREF_OPTIONS_GAME_TYPE, gameOptions.GameType);
        // Only the first PlayerCount names are written, so PlayerNames needs at least that many
        // entries. With PlayerCount 2, the keys for players 1 and 2 are updated and the keys for
        // player 3 and up keep any value stored earlier.
        for (int k = 0; k < gameOptions.PlayerCount; k++) {

            editor.putString(String.format(PREF_OPTIONS_PLAYER_NAME, k + 1), gameOptions.PlayerNames[k]);
        }
        editor.putBoolean(PREF_OPTIONS_USE_AOG, gameOptions.UseAgeOfGiants);
        editor.putBoolean(PREF_OPTIONS_USE_LACOUR, gameOptions.UseLaCour);
        editor.putInt(PREF_OPTIONS_KDO_MODE, gameOptions.KdoMode);
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so a loadOptions call right after sees the new values.
        editor.apply();
    }

    /**
     * Builds a new GameOptions from stored values and falls back to defaults for absent keys: both
     * bonuses on, small domain, one player, Kingdomino game type, Age of Giants and La Cour off,
     * and the Kdo mode not defined.
     */
    public GameOptions loadOptions() {
        GameOptions gameOptions = new GameOptions();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String defaultPlayerName = context.getResources().getString(R.string.default_player_name);
        gameOptions.WithCenteredCastleBonus = prefs.getBoolean(PREF_OPTIONS_WITH_CENTERED_CASTLE_BONUS, true);
        gameOptions.WithFullDomainBonus = prefs.getBoolean(PREF_OPTIONS_WITH_FULL_BONUS, true);
        gameOptions.DomainSize = prefs.getInt(PREF_OPTIONS_DOMAIN_SIZE, GameOptions.SMALL_DOMAIN_SIZE);
        gameOptions.PlayerCount = prefs.getInt(PREF_OPTIONS_PLAYER_COUNT, 1);
        gameOptions.GameType = (short) prefs.getInt(PREF_OPTIONS_GAME_TYPE, GameOptions.GAMETYPE_KINGDOMINO);
        // Reads a name for every slot up to MAX_PLAYERS, not just up to PlayerCount, so names for
        // players beyond the current count come back from earlier saves. A slot never saved gets
        // the default_player_name resource formatted with its 1-based position.
        for (int k = 0; k < GameOptions.MAX_PLAYERS; k++) {
            gameOptions.PlayerNames[k] = prefs.getString(String.format(PREF_OPTIONS_PLAYER_NAME, k + 1), String.format(defaultPlayerName, k + 1));
        }
        gameOptions.UseAgeOfGiants = prefs.getBoolean(PREF_OPTIONS_USE_AOG, false);
        gameOptions.UseLaCour = prefs.getBoolean(PREF_OPTIONS_USE_LACOUR, false);
        gameOptions.KdoMode = prefs.getInt(PREF_OPTIONS_KDO_MODE, GameOptions.MODE_NOT_DEFINED);

        return gameOptions;
    }

    public boolean isDebugActive() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getBoolean(PREF_DEBUG, false);
    }

    public void saveDebugActive(boolean active) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(PREF_DEBUG, active);
        editor.apply();
    }

    public String getStatsPlayerName1() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(PREF_STATS_Player1, null);
    }

    public String getStatsPlayerName2() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        return prefs.getString(PREF_STATS_Player2, null);
    }

    public void saveStatsPlayerNames(String player1, String player2) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_STATS_Player1, player1);
        editor.putString(PREF_STATS_Player2, player2);
        editor.apply();
    }

    public String getLastVisitedVersionForReleaseNotes() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Falls back to "1.0" when no version has been saved yet.
        return prefs.getString(PREF_RELEASE_NOTES_VERSION, "1.0");
    }

    public void saveLastVisitedVersionForReleaseNotes(String version) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(PREF_RELEASE_NOTES_VERSION, version);
        editor.apply();
    }
}
