/*
 * Lets one player enter Queendomino extras (whether they hold the queen, and their coin, knight
 * and tower counts) for a Game passed in by intent, then sends the same game and player index on
 * to CameraActivity2. The Game and index come from the launching intent or from saved state.
 * onStart copies the player's QdPlayerGameBoard into the checkbox and number pickers. Saving state
 * and pressing Next both copy the widgets back into that board first, so edits survive recreation
 * and reach the next screen.
 */
package com.quanetro.kingdominoscore.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.ActionBar;

import com.quanetro.kingdominoscore.databinding.ActivityQdPlayerGameBoardBinding;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.QdPlayerGameBoard;

public class QdPlayerGameBoardActivity extends BaseActivity {

	/**
	 * Both key strings are used as intent extra names and as saved-state keys.
	 */
	public static final String REQUEST_GAME = "REQUEST_GAME";
	public static final String REQUEST_PLAYER_INDEX = "REQUEST_PLAYER_INDEX";

	private ActivityQdPlayerGameBoardBinding binding;
	private Game game;
	private int playerIndex;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = ActivityQdPlayerGameBoardBinding.inflate(getLayoutInflater());
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}
		setContentView(binding.getRoot());
		binding.btnNext.setOnClickListener(view -> this.onNext());

		if (savedInstanceState == null) {
			Intent requestIntent = getIntent();

			game = (Game) requestIntent.getSerializableExtra(REQUEST_GAME);
			// If the index extra is missing, the index falls back to player 0.
			playerIndex = requestIntent.getIntExtra(REQUEST_PLAYER_INDEX, 0);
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
		finish();
		return true;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Copies the widgets into the Game before it is written, so recreation restores the user's
		// edits rather than the values from the original intent.
		bindViewToModel();
		outState.putSerializable(REQUEST_GAME, game);
		outState.putInt(REQUEST_PLAYER_INDEX, playerIndex);
	}

	private void onNext() {
		// This runs before the extras are added, so the game passed on holds the current widget
		// values.
		bindViewToModel();

		Intent intent = new Intent(this, CameraActivity2.class);
		intent.putExtra(REQUEST_GAME, game);
		intent.putExtra(REQUEST_PLAYER_INDEX, playerIndex);
		startActivity(intent);
	}

	private void bindModelToView() {
		// Quick-score games keep the default title instead of a player name.
		if(! game.getOptions().IsQuickScore) {
			setTitle(game.getOptions().PlayerNames[playerIndex]);
		}

		QdPlayerGameBoard gb = game.getPlayer(playerIndex).GameBoard.getQueenDomino();
		binding.cbhasQueen.setChecked(gb.HasQueen);
		binding.npCoinCount.setValue(gb.CoinCount);
		binding.npKnightCount.setValue(gb.KnightCount);
		binding.npTowerCount.setValue(gb.TowerCount);
	}

	private void bindViewToModel() {
		QdPlayerGameBoard gb = game.getPlayer(playerIndex).GameBoard.getQueenDomino();

		gb.HasQueen = binding.cbhasQueen.isChecked();
		gb.CoinCount = binding.npCoinCount.getValue();
		gb.KnightCount = binding.npKnightCount.getValue();
		gb.TowerCount = binding.npTowerCount.getValue();
	}
}
