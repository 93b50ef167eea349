/*
 * Edits the four totem flags on one player's Origins board, then moves on to the camera screen.
 * The game and player index come from the intent or from the saved state. onStart copies the flags
 * into the toggle buttons. Saving state and pressing next both copy the buttons back into the game
 * before it is serialized, so toggled values survive recreation and reach the next screen.
 */
package com.quanetro.kingdominoscore.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;

import com.quanetro.kingdominoscore.databinding.ActivityKdoPlayerGameBoardBinding;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.KdoPlayerGameBoard;

public class KdoPlayerGameBoardActivity extends BaseActivity {

    public static final String REQUEST_GAME = "REQUEST_GAME";
    public static final String REQUEST_PLAYER_INDEX = "REQUEST_PLAYER_INDEX";

    private Game game;
    private int playerIndex;
    private ActivityKdoPlayerGameBoardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityKdoPlayerGameBoardBinding.inflate(getLayoutInflater());

        ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setContentView(binding.getRoot());

        binding.btnNext.setOnClickListener(v -> onNext());

        if (savedInstanceState == null) {
            // Retrieve request params
            Intent intent = this.getIntent();
            game = (Game) intent.getSerializableExtra(REQUEST_GAME);
            // Falls back to the first player when no index is given.
            playerIndex = intent.getIntExtra(REQUEST_PLAYER_INDEX, 0);
        } else {
            game = (Game) savedInstanceState.getSerializable(REQUEST_GAME);
            playerIndex = savedInstanceState.getInt(REQUEST_PLAYER_INDEX);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindModelToView();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Leaving by up only finishes; the buttons are not copied back into the game.
        this.finish();
        return true;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);

        // The toggles must be written into the game before it is serialized just below, or the
        // bundle would hold the old flags.
        bindViewToModel();

        outState.putSerializable(REQUEST_GAME, game);
        outState.putInt(REQUEST_PLAYER_INDEX, playerIndex);
    }

    private void onNext() {
        // Save the data into the model
        bindViewToModel();
        // The camera screen receives the updated game and the same player index under this class's
        // keys.
        Intent intent = new Intent(this, CameraActivity2.class);
        intent.putExtra(REQUEST_GAME, game);
        intent.putExtra(REQUEST_PLAYER_INDEX, playerIndex);
        startActivity(intent);
    }

    private void bindModelToView() {
        // Quick-score games keep the default title instead of the player's name.
        if (!game.getOptions().IsQuickScore) {
            setTitle(game.getOptions().PlayerNames[playerIndex]);
        }
        KdoPlayerGameBoard kdo = game.getPlayer(playerIndex).GameBoard.getKdo();

        binding.btnTotemPrairie.setIsChecked(kdo.HasPrairieTotem);
        binding.btnTotemJungle.setIsChecked(kdo.HasJungleTotem);
        binding.btnTotemQuarry.setIsChecked(kdo.HasQuarryTotem);
        binding.btnTotemWater.setIsChecked(kdo.HasWaterTotem);
    }

    /**
     * Exact reverse of bindModelToView, covering the same four flags.
     */
    private void bindViewToModel() {
        KdoPlayerGameBoard kdo = game.getPlayer(playerIndex).GameBoard.getKdo();
        kdo.HasWaterTotem = binding.btnTotemWater.getIsChecked();
        kdo.HasQuarryTotem = binding.btnTotemQuarry.getIsChecked();
        kdo.HasJungleTotem = binding.btnTotemJungle.getIsChecked();
        kdo.HasPrairieTotem = binding.btnTotemPrairie.getIsChecked();
    }

}
