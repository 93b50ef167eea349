/*
 * Shows one player's score breakdown and tile board, then moves to the next step of the scoring
 * flow. The Game, the player index and whether to show the Next button arrive by intent or from
 * saved state. onStart recomputes the player's score with ScoreCalculator and stores it on the
 * player. It then fills the title, score rows and tile grid, hiding rows the game options leave
 * unused. Next returns to MainActivity for quick scoring, goes on to the next player with the
 * index plus one, or, after the last player, saves the game and opens the game score sheet.
 */
package com.quanetro.kingdominoscore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityScoreBoardBinding;
import com.quanetro.kingdominoscore.models.Constants;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.Player;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.PlayerScore;
import com.quanetro.kingdominoscore.models.QdPlayerGameBoard;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.GameRepository;
import com.quanetro.kingdominoscore.services.ScoreCalculator;
import com.quanetro.kingdominoscore.views.GameBoardTileAdapter;
import com.quanetro.kingdominoscore.views.GameQuestAdapter;
import com.quanetro.kingdominoscore.views.ResourceHelpers;

import java.io.IOException;

public class ScoreBoardActivity extends BaseActivity {

	public static final String REQUEST_GAME = "REQUEST_GAME";
	public static final String REQUEST_PLAYER_INDEX = "REQUEST_PLAYER_INDEX";
	/**
	 * When this extra is absent from the launching intent, the Next button is shown.
	 */
	public static final String REQUEST_SHOW_NEXT_BUTTON = "REQUEST_SHOW_NEXT_BUTTON";

	private ActivityScoreBoardBinding binding;
	private Game game;
	private int playerIndex;
	private boolean showNextButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActionBar actionBar = getSupportActionBar();
		if(actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
		}

		binding = ActivityScoreBoardBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		binding.btnNext.setOnClickListener(view -> showNextScreen());

		if (savedInstanceState == null) {
			Intent requestIntent = getIntent();

			game = (Game) requestIntent.getSerializableExtra(REQUEST_GAME);
			playerIndex = requestIntent.getIntExtra(REQUEST_PLAYER_INDEX, 0);
			showNextButton = requestIntent.getBooleanExtra(REQUEST_SHOW_NEXT_BUTTON, true);
		} else {
			game = (Game) savedInstanceState.getSerializable(REQUEST_GAME);
			playerIndex = savedInstanceState.getInt(REQUEST_PLAYER_INDEX);
			// getBoolean would default to false if the key were missing, but onSaveInstanceState
			// always writes it.
			showNextButton = savedInstanceState.getBoolean(REQUEST_SHOW_NEXT_BUTTON);
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable(REQUEST_GAME, game);
		outState.putInt(REQUEST_PLAYER_INDEX, playerIndex);
		outState.putBoolean(REQUEST_SHOW_NEXT_BUTTON, showNextButton);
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

	/**
	 * Creates a new ScoreCalculator on each call and returns its result for this board and these
	 * options.
	 */
	private PlayerScore calculateScore(PlayerGameBoard board, GameOptions gameOptions) {
		ScoreCalculator calculator = new ScoreCalculator();
	  return calculator.calculate(board, gameOptions);
	}

	private void bindModelToView() {
		Player player = game.getPlayer(this.playerIndex);
		// The score is recomputed on every start and written onto the Player inside the Game, so a
		// later save or hand-off carries this score.
		player.Score = calculateScore(player.GameBoard, game.getOptions());

		String totalScore = String.valueOf(player.Score.getTotalScore());
		// Quick-score games use the generic scoreboard label instead of a player name; for
		// example, with a total of 42 the title reads "<scoreboard label> : 42".
		if (game.getOptions().IsQuickScore) {
			setTitle(getResources().getString(R.string.title_scoreboard) + " : " + totalScore);
		} else {
			setTitle(game.getOptions().PlayerNames[playerIndex] + " : " + totalScore);
		}

		// Union scores
		binding.txtWheatScore.setText(String.valueOf(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.wheat)));
		// Each domain row shows what getScorePerDomainType returns for that tile type from the
		// player's area scores.
		binding.txtForestScore.setText(String.valueOf(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.forest)));
		binding.txtWaterScore.setText(String.valueOf(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.water)));
		binding.txtPrairieScore.setText(String.valueOf(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.prairie)));
		binding.txtSwampScore.setText(String.valueOf(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.swamp)));
		binding.txtGoldScore.setText(String.valueOf(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.gold)));

		// Queen Domino
		if (game.getOptions().isQueenDomino()) {
			binding.txtCoinScore.setText(String.valueOf(player.Score.CoinScore));
			binding.txtTownScore.setText(String.valueOf(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.town)));
			binding.txtPerDomainScore.setText(String.valueOf(player.Score.PerDomainScore));
			binding.txtTowerScore.setText(String.valueOf(player.Score.TowerScore));
			binding.txtKnightScore.setText(String.valueOf(player.Score.KnightScore));
			binding.txtConstructionsScore.setText(String.valueOf(player.Score.ConstructionsScore));
			binding.txtQueenScore.setText(String.valueOf(player.Score.QueenScore));

			// The summary repeats the counts entered on the Queendomino board screen next to the
			// points derived from them.
			QdPlayerGameBoard qd = player.GameBoard.getQueenDomino();
			binding.qdSummary.txtCoinCount.setText(String.valueOf(qd.CoinCount));
			binding.qdSummary.txtHasQueen.setVisibility(qd.HasQueen ? View.VISIBLE : View.GONE);
			binding.qdSummary.txtKnightCount.setText(String.valueOf(qd.KnightCount));
			binding.qdSummary.txtTowerCount.setText(String.valueOf(qd.TowerCount));
		} else {
			// Without Queendomino, both the score table and the counts summary are hidden.
			binding.tableScoreQd.setVisibility(View.GONE);
			binding.qdSummary.layout.setVisibility(View.GONE);
		}

		// Bonus
		if (game.getOptions().WithCenteredCastleBonus && ! game.getOptions().UseAgeOfGiants) {
			// A bonus row shows only when its option is on and Age of Giants is off; under Age of
			// Giants both bonus rows are hidden even if enabled.
			binding.txtBonusCenter.setText(String.valueOf(player.Score.getCenteredCastleBonus()));
		} else {
			binding.rowBonusCenter.setVisibility(View.GONE);
		}
		if (game.getOptions().WithFullDomainBonus && ! game.getOptions().UseAgeOfGiants) {
			binding.txtBonusFullDomain.setText(String.valueOf(player.Score.getFullDomainBonus()));
		} else {
			binding.rowBonusFullDomain.setVisibility(View.GONE);
		}

		// Age of Giants
		if(game.getOptions().UseAgeOfGiants) {
			// The text is cleared so the quest's drawable, set as the background, acts as the row
			// label.
			binding.txtQuest1.setText("");
			binding.txtQuest1.setBackgroundResource(GameQuestAdapter.getQuestDrawableId(game.getOptions().Quest1));
			binding.txtQuest1Score.setText(String.valueOf(player.Score.getQuest1Score()));

			binding.txtQuest2.setText("");
			binding.txtQuest2.setBackgroundResource(GameQuestAdapter.getQuestDrawableId(game.getOptions().Quest2));
			binding.txtQuest2Score.setText(String.valueOf(player.Score.getQuest2Score()));
		} else {
			binding.rowQuest1.setVisibility(View.GONE);
			binding.rowQuest2.setVisibility(View.GONE);
		}

		// Tokens
		if(game.getOptions().useTokens()) {
			binding.txtLaCourScore.setText(String.valueOf(player.Score.TokenScore));
		} else {
			binding.rowTokenScore.setVisibility(View.GONE);
		}

		// GameBoard
		binding.recyclerTiles.setLayoutManager(new GridLayoutManager(this, game.getOptions().DomainSize));
		// The grid has DomainSize columns; for example, a DomainSize of 5 lays the tiles out five
		// per row.
		binding.recyclerTiles.setAdapter(new GameBoardTileAdapter(game.getOptions(), player.GameBoard));

		// Other
		binding.btnNext.setVisibility(showNextButton ? View.VISIBLE : View.GONE);
		// The gold row is hidden only for the Origins variant.
		binding.rowGold.setVisibility(!game.getOptions().isKingDominoOrigins() ? View.VISIBLE : View.GONE);

		binding.rowWheat.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.wheat));
		binding.rowSwamp.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.swamp));
		binding.rowPrairie.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.prairie));
		binding.rowWater.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.water));
		binding.rowForest.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.forest));
		// Origins uses the fire icon in place of the crown on all five domain rows.
		int resId = game.getOptions().isKingDominoOrigins() ? R.drawable.ic_fire : R.drawable.ic_crown;
		binding.imgCrownForest.setBackgroundResource(resId);
		binding.imgCrownPrairie.setBackgroundResource(resId);
		binding.imgCrownSwamp.setBackgroundResource(resId);
		binding.imgCrownWater.setBackgroundResource(resId);
		binding.imgCrownWheat.setBackgroundResource(resId);

		int tokenScoreDrawableId = game.getOptions().useTotems() ? R.drawable.resource_kdo : R.drawable.ic_character;
		binding.imgTokenScore.setBackgroundResource(tokenScoreDrawableId);

		if(game.getOptions().isKingDominoOrigins()) {
			// Clearing the tint lets the token drawable show its own colours in Origins.
			binding.imgTokenScore.setBackgroundTintList(null);
			if(game.getOptions().useTotems()) {
				// The totem summary is filled from the player's Kdo board and made visible only
				// here, when Origins plays with totems.
				binding.kdoSummary.btnTotemJungle.setIsChecked(player.GameBoard.getKdo().HasJungleTotem);
				binding.kdoSummary.btnTotemPrairie.setIsChecked(player.GameBoard.getKdo().HasPrairieTotem);
				binding.kdoSummary.btnTotemQuarry.setIsChecked(player.GameBoard.getKdo().HasQuarryTotem);
				binding.kdoSummary.btnTotemWater.setIsChecked(player.GameBoard.getKdo().HasWaterTotem);
				binding.kdoSummary.layout.setVisibility(View.VISIBLE);
			}
		}
	}

	private void saveGame(){
		GameRepository service = new GameRepository();
		try {
			// A failed save is reported by a log entry and a short toast, and the flow still goes
			// on to the score sheet.
			service.save(this, game);
		} catch (IOException e) {
			Log.e(Constants.LOG_TAG, "saveGame: NOt saved", e);
			Toast.makeText(this, "Game has not been saved: " + e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}

	private void showNextScreen() {
		GameOptions options = game.getOptions();

		Intent nextActivityIntent;
		if(options.IsQuickScore) {
			nextActivityIntent = new Intent(this, MainActivity.class);
			// CLEAR_TOP removes activities stacked above an existing MainActivity, closing the
			// quick-score screens.
			nextActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		} else {
			// This checks for the last player; for example, with a PlayerCount of 3, indices 0 and
			// 1 go on to the next player and index 2 ends the per-player loop.
			if(playerIndex == (options.PlayerCount - 1)) {
				// The game is saved before leaving, so the stored game includes the score just
				// written onto this player.
				saveGame();


				nextActivityIntent = new Intent(this, GameScoreSheetActivity.class);
				nextActivityIntent.putExtra(REQUEST_GAME, game);
				// finishAffinity closes this screen and those below it in the task, so Back does
				// not return to the per-player screens; the score sheet is started afterwards.
				finishAffinity();
			} else {
				// ActivityNavigator picks the first per-player screen for these options, and the
				// player index advances by one.
				nextActivityIntent = new Intent(this, ActivityNavigator.getPlayerFirstActivity(options));
				nextActivityIntent.putExtra(REQUEST_GAME, game);
				nextActivityIntent.putExtra(REQUEST_PLAYER_INDEX, playerIndex + 1);
			}
		}

		startActivity(nextActivityIntent);
  }

}
