/*
 * Sets the player count and the player names on a GameOptions taken from the intent or from saved
 * state, then forwards the options to GameOptionsActivity. The seek bar holds the count as
 * progress plus one. refreshPlayerCountView keeps the bar, the minus and plus buttons, the count
 * label and the name fields in step. As on the next screen, onStart fills the controls from the
 * model, and bindViewToModel copies them back before state is saved, on pause and on Next.
 */
package com.quanetro.kingdominoscore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.SeekBar;

import androidx.appcompat.app.ActionBar;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityGameOptionsPlayersBinding;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.services.SettingsRepository;

public class GameOptionsPlayers extends BaseActivity {

    public static final String REQUEST_OPTIONS = "REQUEST_OPTIONS";
    private static final String STATE_OPTIONS = "KD_OPTIONS";

    ActivityGameOptionsPlayersBinding binding;
    GameOptions gameOptions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityGameOptionsPlayersBinding.inflate(getLayoutInflater());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        setContentView(binding.getRoot());

        binding.btnNext.setOnClickListener(v -> raiseNext());

        binding.btnLessPlayer.setOnClickListener(v -> addPlayer(-1));
        binding.btnMorePlayer.setOnClickListener(v -> addPlayer(1));

        // progress 0..4 maps to 1..5 players
        binding.seekBarPlayerCount.setMax(4);
        // Only user drags are handled. The setProgress call inside refreshPlayerCountView arrives
        // with fromUser false, so it does not re-enter the refresh.
        binding.seekBarPlayerCount.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    refreshPlayerCountView(progress + 1);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // After recreation the saved copy replaces the intent extra, keeping edits made before
        // destruction.
        if (savedInstanceState == null) {
            gameOptions = (GameOptions) getIntent().getSerializableExtra(REQUEST_OPTIONS);
        } else {
            gameOptions = (GameOptions) savedInstanceState.getSerializable(STATE_OPTIONS);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Syncs first, so the saved bundle reflects the seek bar and name fields.
        bindViewToModel();
        outState.putSerializable(STATE_OPTIONS, gameOptions);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The controls are copied in first, so edits are kept when the screen is left without Next.
        if (gameOptions != null) {
            bindViewToModel();
            SettingsRepository repo = new SettingsRepository(this);
            repo.saveOptions(gameOptions);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();

        bindModelToView();
    }

    /**
     * Counts outside 1..MAX_PLAYERS are ignored. For example, at 1 player a delta of -1 gives 0,
     * which returns without change, matching the disabled minus button.
     */
    private void addPlayer(int delta) {

        int newCount = getViewPlayerCount() + delta;
        if (newCount <= 0 || newCount > GameOptions.MAX_PLAYERS) {
            return;
        }

        refreshPlayerCountView(newCount);
    }

    private void raiseNext() {
        bindViewToModel();

        // The options are passed under GameOptionsActivity's own extra key, which its onCreate
        // reads.
        Intent intent = new Intent(this, GameOptionsActivity.class);
        intent.putExtra(GameOptionsActivity.REQUEST_OPTIONS, gameOptions);
        startActivity(intent);
    }

    /**
     * All five names are stored whatever the count. Names typed into fields hidden by a lower
     * count survive until the count is raised again. PlayerNames must have at least five slots.
     */
    private void bindViewToModel() {
        gameOptions.PlayerCount = getViewPlayerCount();
        gameOptions.PlayerNames[0] = binding.txtPlayerName1.getText().toString();
        gameOptions.PlayerNames[1] = binding.txtPlayerName2.getText().toString();
        gameOptions.PlayerNames[2] = binding.txtPlayerName3.getText().toString();
        gameOptions.PlayerNames[3] = binding.txtPlayerName4.getText().toString();
        gameOptions.PlayerNames[4] = binding.txtPlayerName5.getText().toString();
    }

    /**
     * The count is read from the seek bar rather than the model, so it reflects unsaved user
     * changes.
     */
    private int getViewPlayerCount() {
        return binding.seekBarPlayerCount.getProgress() + 1;
    }

    private void bindModelToView() {

        binding.txtPlayerName1.setText(gameOptions.PlayerNames[0]);
        binding.txtPlayerName2.setText(gameOptions.PlayerNames[1]);
        binding.txtPlayerName3.setText(gameOptions.PlayerNames[2]);
        binding.txtPlayerName4.setText(gameOptions.PlayerNames[3]);
        binding.txtPlayerName5.setText(gameOptions.PlayerNames[4]);

        // Besides the fields, this moves the seek bar, which is where bindViewToModel later reads
        // the count.
        refreshPlayerCountView(gameOptions.PlayerCount);
    }

    private void refreshPlayerCountView(int playerCount) {
        // Fields beyond the count become INVISIBLE rather than GONE, so they keep their layout
        // space; the first name field is always shown.
        binding.txtPlayerName2.setVisibility(playerCount < 2 ? View.INVISIBLE : View.VISIBLE);
        binding.txtPlayerName3.setVisibility(playerCount < 3 ? View.INVISIBLE : View.VISIBLE);
        binding.txtPlayerName4.setVisibility(playerCount < 4 ? View.INVISIBLE : View.VISIBLE);
        binding.txtPlayerName5.setVisibility(playerCount >= 5 ? View.VISIBLE : View.INVISIBLE);
        binding.btnMorePlayer.setEnabled(playerCount < GameOptions.MAX_PLAYERS);
        binding.btnLessPlayer.setEnabled(playerCount > 1);

        binding.txtPlayerCount.setText(getResources().getString(R.string.label_player_count, playerCount));
        // The bar is positioned last, at the count minus one, so getViewPlayerCount returns this
        // count.
        binding.seekBarPlayerCount.setProgress(playerCount - 1);
    }
}
