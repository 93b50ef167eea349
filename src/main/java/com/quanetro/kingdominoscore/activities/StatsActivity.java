/*
 * Shows the saved games' statistics and compares two players picked from spinners. onCreate first
 * builds the view with blank stats. It then uses one background thread to load every saved game,
 * compute the general stats that decide which game-type rows are visible, and fill both spinners
 * with the player names found, before hiding the progress bar. Each view change from that thread
 * goes through runOnUiThread. The games list is shared with the spinner listeners, which compute
 * one player's stats from it whenever a selection changes. The selections are saved on pause and
 * restored once the player list is filled.
 */
package com.quanetro.kingdominoscore.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.appcompat.app.ActionBar;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityStatsBinding;
import com.quanetro.kingdominoscore.databinding.PlayersStatsBinding;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.PlayerFullStats;
import com.quanetro.kingdominoscore.models.PlayerStats;
import com.quanetro.kingdominoscore.models.ValueLabel;
import com.quanetro.kingdominoscore.services.GameRepository;
import com.quanetro.kingdominoscore.services.GameStatsCalculator;
import com.quanetro.kingdominoscore.services.SettingsRepository;
import com.quanetro.kingdominoscore.views.SpinnerHelpers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StatsActivity extends BaseActivity {

    private ActivityStatsBinding binding;

    /**
     * One shared blank stats object, shown whenever a column has no player selected, so clearing a
     * column needs no calculation.
     */
    private final PlayerFullStats emptyPlayerStats = new PlayerFullStats();
    /**
     * Filled by the loader thread and then read by displayStats each time a spinner selection
     * changes.
     */
    private List<Game> games;
    /**
     * Stats over every game, used here only to choose which game-type rows are shown.
     */
    private PlayerFullStats generalStats;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityStatsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Show the Up button in the action bar.
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // setupView runs before loading starts, so the spinners hold only the empty entry and both
        // columns show blank stats while games load.
        setupView();

        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(() ->{
            List<String> gameIds;
            // On a new instance both cached fields are null, so loading and calculation run; the
            // checks skip work that was already done.
            if(this.games == null)
            {
                this.games = new ArrayList<>();
                GameRepository gameRepository = new GameRepository();
                gameIds = gameRepository.getGameIds(this);
                // The maximum is one step per game id plus extra steps for the work that follows:
                // 10 ids give a maximum of 15, reached by the final step that jumps straight to
                // the maximum.
                runOnUiThread(()->binding.progressBar.setMax(gameIds.size()+5));
                for (String gameId : gameIds) {
                    try
                    {
                        // A null game is skipped but still advances the bar; an exception is
                        // printed and that id adds no progress.
                        Game game = gameRepository.load(this, gameId);
                        if (game != null)
                            games.add(game);
                        runOnUiThread(()->binding.progressBar.setProgress(binding.progressBar.getProgress()+1));
                    }
                    catch (Exception ex){
                        ex.printStackTrace();
                    }
                }
            }

            GameStatsCalculator statsCalculator = new GameStatsCalculator();
            if(this.generalStats == null)
            {
                // Calculate game stats
                this.generalStats = statsCalculator.calculate(games);
                runOnUiThread(()->{
                    // A base-game row (KingDomino, Queendomino, Kdo) is shown only if that type
                    // has games and some other type or expansion also has games. With only
                    // KingDomino games, hasKd is true and the others are false, so its row is
                    // hidden. Expansion rows appear whenever they have any game.
                    boolean hasQd = this.generalStats.QueenDomino.getGameCount()>0;
                    boolean hasKd = this.generalStats.KingDomino.getGameCount()>0;
                    boolean hasKdo = this.generalStats.Kdo.getGameCount()>0;
                    boolean hasAoG = this.generalStats.AoG.getGameCount()>0;
                    boolean hasLacour = this.generalStats.LaCour.getGameCount()>0;
                    boolean hasExpansions = hasAoG || hasLacour;
                    binding.rowStatsKd.setVisibility(hasKd && (hasExpansions || hasQd || hasKdo) ? View.VISIBLE : View.GONE);
                    binding.rowStatsQd.setVisibility(hasQd  && (hasKd || hasExpansions || hasKdo) ? View.VISIBLE : View.GONE);
                    binding.rowStatsKdo.setVisibility(hasKdo && (hasKd || hasExpansions || hasQd) ? View.VISIBLE : View.GONE);
                    binding.rowStatsAog.setVisibility(hasAoG ? View.VISIBLE : View.GONE);
                    binding.rowStatsLaCour.setVisibility(hasLacour ? View.VISIBLE : View.GONE);
                    binding.progressBar.setProgress(binding.progressBar.getProgress()+1);
                });
            }

            // A HashSet, so each name appears once however many games the player is in.
            HashSet<String> playerNames = statsCalculator.getPlayerNames(games);
            runOnUiThread(()->{
                // Replaces the empty adapters set by setupView and restores the saved selections
                // now that names exist.
                setupPlayerList(playerNames);
                binding.progressBar.setProgress(binding.progressBar.getProgress()+1);
            });

            // Sets the bar to its maximum whatever the count reached, since failed loads add no
            // step.
            runOnUiThread(()->{
                // The job is done, so we can hide the progress bar
                binding.progressBar.setProgress(binding.progressBar.getMax());
                binding.progressBar.setVisibility(View.GONE);
            });
        });
        // The thread ends once the work above is done.
        executor.shutdown();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // The values stored here are read back in setupPlayerList. If the activity pauses before
        // loading finishes, the spinners still hold only the empty entry.
        String player1Name = SpinnerHelpers.getSelectedValue(binding.spinnerPlayer1);
        String player2Name = SpinnerHelpers.getSelectedValue(binding.spinnerPlayer2);
        (new SettingsRepository(this)).saveStatsPlayerNames(player1Name, player2Name);
    }

    /**
     * Called twice: from setupView with an empty set, which leaves both spinners disabled, and
     * again from the loader with the real names.
     */
    private void setupPlayerList(HashSet<String> playerNames) {
        boolean hasPlayers = !playerNames.isEmpty();
        // Populate the combobox with the players names found in the saved games
        List<ValueLabel> items = ValueLabel.createFrom(playerNames);
        Collections.sort(items);
        // The list is sorted before the blank entry is inserted, so the blank entry always stays
        // first.
        items.add(0, ValueLabel.createEmpty());
        SpinnerHelpers.setAdapter(this, binding.spinnerPlayer1, items);
        binding.spinnerPlayer1.setEnabled(hasPlayers);

        // Both spinners get adapters over the same items list.
        SpinnerHelpers.setAdapter(this, binding.spinnerPlayer2, items);
        binding.spinnerPlayer2.setEnabled(hasPlayers);

        // Saved names are applied only when there are players to match them.
        if (hasPlayers) {
            SettingsRepository settingsRepository = new SettingsRepository(this);
            SpinnerHelpers.setSelectedValue(binding.spinnerPlayer1, settingsRepository.getStatsPlayerName1());
            SpinnerHelpers.setSelectedValue(binding.spinnerPlayer2, settingsRepository.getStatsPlayerName2());
        }
    }

    private void setupView() {

        binding.progressBar.setProgress(0);

        setupPlayerList(new HashSet<>());

        // Clear the stats of both players
        resetStats(0);
        resetStats(1);

        String playerFormat = binding.getRoot().getContext().getResources().getString(R.string.default_player_name);
        binding.txtChoosePlayer1.setText(String.format(playerFormat, 1));
        binding.txtChoosePlayer2.setText(String.format(playerFormat, 2));

        binding.spinnerPlayer1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String playerName = SpinnerHelpers.getSelectedValue(binding.spinnerPlayer1);

                // A null value (no player) clears the column instead of computing stats.
                if (playerName != null)
                    displayStats(0, playerName);
                else
                    resetStats(0);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                resetStats(0);
            }
        });

        binding.spinnerPlayer2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String playerName = SpinnerHelpers.getSelectedValue(binding.spinnerPlayer2);

                if (playerName != null)
                    displayStats(1, playerName);
                else
                    resetStats(1);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                resetStats(1);
            }
        });
    }

    /**
     * Player stats are recomputed from the games list on every selection. Index 0 is the left
     * column and any other index is the right one.
     */
    private void displayStats(int playerIndex, String playerName) {
        if (playerIndex == 0)
            binding.txtPlayerName1.setText(playerName);
        else
            binding.txtPlayerName2.setText(playerName);

        GameStatsCalculator statsCalculator = new GameStatsCalculator();
        PlayerFullStats playerStats = statsCalculator.calculate(playerName, games);
        displayPlayerStats(playerIndex, playerStats);
    }

    private void resetStats(int playerIndex) {
        if (playerIndex == 0)
            binding.txtPlayerName1.setText("");
        else
            binding.txtPlayerName2.setText("");

        displayPlayerStats(playerIndex, emptyPlayerStats);
    }

    /**
     * Fills all six stat blocks (overall, three base games, two expansions) for one column.
     */
    private void displayPlayerStats(int playerIndex, PlayerFullStats playerStats) {
        displayPlayerStats(playerIndex, playerStats.All, binding.statsAll);

        displayPlayerStats(playerIndex, playerStats.KingDomino, binding.statsKd);
        displayPlayerStats(playerIndex, playerStats.QueenDomino, binding.statsQd);
        displayPlayerStats(playerIndex, playerStats.Kdo, binding.statsKdo);

        displayPlayerStats(playerIndex, playerStats.AoG, binding.statsAoG);
        displayPlayerStats(playerIndex, playerStats.LaCour, binding.statsLacour);
    }

    /**
     * The binding parameter is one stats block and shadows the activity's binding field.
     */
    private void displayPlayerStats(int playerIndex, PlayerStats stats, PlayersStatsBinding binding) {
        if (playerIndex == 0) {
            binding.AvgScore1.setText(String.valueOf(stats.getAverageScore()));
            binding.BestScore1.setText(String.valueOf(stats.getBestScore()));
            binding.WinCount1.setText(getWinCountText(stats));
        } else {
            binding.AvgScore2.setText(String.valueOf(stats.getAverageScore()));
            binding.BestScore2.setText(String.valueOf(stats.getBestScore()));
            binding.WinCount2.setText(getWinCountText(stats));
        }
    }

    // Return the formatted text displaying the win count for the player
    private String getWinCountText(PlayerStats stats) {
        // %% prints a literal percent sign, so 3 wins out of 12 games at 25 percent shows "3 / 12
        // (25%)".
        return String.format("%d / %d (%d%%)", stats.getWinCount(), stats.getGameCount(), stats.getWinPercentage());
    }
}
