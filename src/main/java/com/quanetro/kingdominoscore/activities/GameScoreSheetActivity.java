/*
 * Shows a read-only score sheet for one saved game, as a table with one column per player. The
 * game arrives as a serialized intent extra and is carried across recreation in the saved-state
 * bundle under the same key. On each start, the rows are hidden according to the game options,
 * each active player's board is rescored, and their cells are filled. While the cells are filled,
 * the highest positive value of each row is collected, so that winners and row leaders can be
 * highlighted afterwards. Tapping a filled cell opens that player's detailed score board, and back
 * or up returns to the parent list with this game's id.
 */
package com.quanetro.kingdominoscore.activities;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NavUtils;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityGameScoreSheetBinding;
import com.quanetro.kingdominoscore.models.BestScore;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.Player;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.GameRepository;
import com.quanetro.kingdominoscore.services.ScoreCalculator;
import com.quanetro.kingdominoscore.views.GameQuestAdapter;
import com.quanetro.kingdominoscore.views.ResourceHelpers;

import java.util.HashMap;
import java.util.Objects;

public class GameScoreSheetActivity extends BaseActivity {

    /**
     * Key for both the incoming intent extra and the saved-state entry.
     */
    public static final String REQUEST_GAME = "REQUEST_GAME";
    private Game game;
    private final ScoreCalculator calculator = new ScoreCalculator();
    /**
     * Best value per row, keyed by the same element names used to find cells (e.g. "TotalScore",
     * "WheatScore"). It is filled by setPlayerScores and read by highlightBestScores.
     */
    private final HashMap<String, BestScore> bestScoreMap = new HashMap<>();
    private ActivityGameScoreSheetBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        binding = ActivityGameScoreSheetBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // On first creation the game comes from the launching intent. After recreation it comes
        // from the bundle written in onSaveInstanceState, which holds the object with scores
        // already computed.
        if (savedInstanceState == null) {
            game = (Game) getIntent().getSerializableExtra(REQUEST_GAME);
        } else {
            game = (Game) savedInstanceState.getSerializable(REQUEST_GAME);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.gameoptions, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Handle item selection
        if (item.getItemId() == R.id.action_delete) {
            // The in-memory game is still held after the repository delete, so onBackPressed can
            // read its id.
            deleteGame(this.game);
            onBackPressed();
            return true; // true -> consume the menu event
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Deletes by id only, using a repository created for this call with the activity as context.
     */
    private void deleteGame(Game game) {
        GameRepository gameRepository = new GameRepository();
        gameRepository.delete(this, game.getId());
    }
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(REQUEST_GAME, game);
    }

    @Override
    protected void onStart() {
        super.onStart();
        bindModelToView();
    }

    @Override
    public void onBackPressed() {
        // Resolves the parent activity declared for this one; when there is none, the activity
        // only finishes.
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        if (upIntent != null) {
            // CLEAR_TOP removes any activities above an existing parent instance, so returning
            // does not stack another list on the back stack.
            upIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Send the selected game id to the Games Activity for reselect it !
            upIntent.putExtra(GamesActivity.REQUEST_SELECTED_GAME_ID, game.getId());
            startActivity(upIntent);
        }
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Returns false because onBackPressed has already started the parent and finished this
        // activity.
        onBackPressed();
        return false;
    }

    /**
     * Opens the per-player score board in read-only form: the whole game is passed, and the next
     * button is turned off.
     */
    private void displayPlayerScoreSheet(int playerIndex) {
        Intent intent = new Intent(getBaseContext(), ScoreBoardActivity.class);
        intent.putExtra(ScoreBoardActivity.REQUEST_GAME, game);
        intent.putExtra(ScoreBoardActivity.REQUEST_PLAYER_INDEX, playerIndex);
        intent.putExtra(ScoreBoardActivity.REQUEST_SHOW_NEXT_BUTTON, false);
        startActivity(intent);
    }

    /**
     * Runs from onStart, so the sheet is rebuilt whenever the activity becomes visible again. The
     * order matters: rows are set up first, then every active player is filled, which populates
     * bestScoreMap, and highlighting comes last because it needs every player's values.
     */
    private void bindModelToView() {
        // If AoG -> display quest drawable
        if (game.getOptions().UseAgeOfGiants) {
            // Text is cleared so the quest drawable set as background is the cell's only content.
            binding.txtQuest1.setText("");
            binding.txtQuest1.setBackgroundResource(GameQuestAdapter.getQuestDrawableId(game.getOptions().Quest1));

            binding.txtQuest2.setText("");
            binding.txtQuest2.setBackgroundResource(GameQuestAdapter.getQuestDrawableId(game.getOptions().Quest2));
        }

        // Without clearing, values from an earlier onStart would be merged with this pass and
        // players would be processed twice.
        this.bestScoreMap.clear();

        setupRows();

        // Columns below PlayerCount are shown and the rest collapsed. With PlayerCount 3 and
        // MAX_PLAYERS 4, index 3 is hidden, which is table column 4.
        for (int playerIndex = 0; playerIndex < GameOptions.MAX_PLAYERS; playerIndex++) {
            if (playerIndex < game.getOptions().PlayerCount) {
                bindModelToView(game, playerIndex);
                showPlayer(playerIndex);
            } else {
                hidePlayer(playerIndex);
            }
        }
        highlightBestScores();
    }

    /**
     * Totals are highlighted from the game's winner list rather than from bestScoreMap. Each other
     * row highlights the player indexes its BestScore returns.
     */
    private void highlightBestScores() {
        // Final results -> winners
        for (int playerIndex : game.getWinnerIndexes()) {
            highlightTextView(playerIndex, "TotalScore");
        }

        // Individual scores
        for (HashMap.Entry<String, BestScore> entry : bestScoreMap.entrySet()) {

            // If total score it's already processed
            if (entry.getKey().equals("TotalScore")) continue;

            for (int playerIndex : entry.getValue().getPlayers()) {
                highlightTextView(playerIndex, entry.getKey());
            }
        }
    }

    /**
     * Looks up the cell from the player index and element name, then marks it with the highlight
     * colour in bold.
     */
    private void highlightTextView(int playerIndex, String elementName) {
        TextView bestPlayerTextView = ResourceHelpers.findPlayerTextView(binding.getRoot(), playerIndex, elementName);
        bestPlayerTextView.setTextColor(getResources().getColor(R.color.colorHighlightedScore));
        bestPlayerTextView.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Rows are only ever hidden here, apart from the gold row. The castle and full-domain bonus
     * rows stay only without Age of Giants, the quest rows only with it, the token row only when
     * tokens are used, and the seven Queendomino rows only for Queendomino. The conditions mirror
     * the keys added in bindModelToView(Game, int).
     */
    private void setupRows() {

        // The empty branch leaves the row visible as inflated.
        if (game.getOptions().WithCenteredCastleBonus && !game.getOptions().UseAgeOfGiants) {
            // Display Castle bonus row
        } else {
            binding.rowBonusCenter.setVisibility(View.GONE);
        }
        if (game.getOptions().WithFullDomainBonus && !game.getOptions().UseAgeOfGiants) {
            // Display Full Domain bonus row
        } else {
            binding.rowBonusFullDomain.setVisibility(View.GONE);
        }

        if (!game.getOptions().UseAgeOfGiants) {
            // Hide AgeOfGiants Quests
            binding.rowQuest1.setVisibility(View.GONE);
            binding.rowQuest2.setVisibility(View.GONE);
        }

        if (!game.getOptions().useTokens()) {
            // Hide token score row
            binding.rowTokenScore.setVisibility(View.GONE);
        }

        if (!game.getOptions().isQueenDomino()) {
            binding.rowQdCoinScore.setVisibility(View.GONE);
            binding.rowQdConstructionScore.setVisibility(View.GONE);
            binding.rowQdKnightScore.setVisibility(View.GONE);
            binding.rowQdPerDomainScore.setVisibility(View.GONE);
            binding.rowQdPerTowerScore.setVisibility(View.GONE);
            binding.rowQdQueenScore.setVisibility(View.GONE);
            binding.rowQdTownScore.setVisibility(View.GONE);
        }

        // Gold is the one row set in both directions: it is hidden for Origins and shown
        // otherwise.
        binding.rowGold.setVisibility(!game.getOptions().isKingDominoOrigins() ? View.VISIBLE : View.GONE);

        // Each terrain row takes its background from ResourceHelpers, based on the options and the
        // tile type.
        binding.rowWheat.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.wheat));
        binding.rowSwamp.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.swamp));
        binding.rowPrairie.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.prairie));
        binding.rowWater.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.water));
        binding.rowForest.setBackgroundResource(ResourceHelpers.getColorFromLabel(game.getOptions(), TileTypes.forest));

        // Origins shows the fire icon in every terrain row where the crown icon is used otherwise.
        final int crownDrawableId = game.getOptions().isKingDominoOrigins() ? R.drawable.ic_fire : R.drawable.ic_crown;
        binding.imgCrownForest.setBackgroundResource(crownDrawableId);
        binding.imgCrownPrairie.setBackgroundResource(crownDrawableId);
        binding.imgCrownSwamp.setBackgroundResource(crownDrawableId);
        binding.imgCrownWater.setBackgroundResource(crownDrawableId);
        binding.imgCrownWheat.setBackgroundResource(crownDrawableId);

        // The token row shows the resource_kdo icon when totems are used and ic_character
        // otherwise. For Origins the tint is removed so the drawable keeps its own colours.
        binding.txtTokenScore.setBackgroundResource(game.getOptions().useTotems() ? R.drawable.resource_kdo : R.drawable.ic_character);
        if (game.getOptions().isKingDominoOrigins()) {
            binding.txtTokenScore.setBackgroundTintList(null);
        }
    }

    private void hidePlayer(int playerIndex) {
        // Column 0 holds the row labels, so player i sits in column i + 1.
        binding.tableScoreKd.setColumnCollapsed(playerIndex + 1, true);
    }

    private void showPlayer(int playerIndex) {
        binding.tableScoreKd.setColumnCollapsed(playerIndex + 1, false);
    }

    /**
     * Recomputes the player's score from their board and stores it on the player, which changes
     * the shared game that is later serialized. It then builds a map from element name to text,
     * adding only the keys whose rows setupRows keeps visible.
     */
    private void bindModelToView(Game game, int playerIndex) {
        Player player = game.getPlayer(playerIndex);
        player.Score = this.calculator.calculate(player.GameBoard, game.getOptions());
        HashMap<String, String> data = new HashMap<>();
        data.put("PlayerName", game.getOptions().PlayerNames[playerIndex]);
        data.put("TotalScore", formatPoints(player.Score.getTotalScore()));

        data.put("WheatScore", formatPoints(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.wheat)));
        data.put("ForestScore", formatPoints(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.forest)));
        data.put("WaterScore", formatPoints(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.water)));
        data.put("PrairieScore", formatPoints(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.prairie)));
        data.put("SwampScore", formatPoints(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.swamp)));
        data.put("GoldScore", formatPoints(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.gold)));

        if (game.getOptions().isQueenDomino()) {
            data.put("CoinScore", formatPoints(player.Score.CoinScore));
            data.put("TownScore", formatPoints(ScoreCalculator.getScorePerDomainType(player.Score.getAreaScores(), TileTypes.town)));
            data.put("PerDomainScore", formatPoints(player.Score.PerDomainScore));
            data.put("TowerScore", formatPoints(player.Score.TowerScore));
            data.put("KnightScore", formatPoints(player.Score.KnightScore));
            data.put("ConstructionsScore", formatPoints(player.Score.ConstructionsScore));
            data.put("QueenScore", formatPoints(player.Score.QueenScore));
        }

        // Uses the same condition as setupRows, so hidden bonus rows get no values.
        if (game.getOptions().WithCenteredCastleBonus && !game.getOptions().UseAgeOfGiants) {
            data.put("BonusCenter", formatPoints(player.Score.getCenteredCastleBonus()));
        }
        if (game.getOptions().WithFullDomainBonus && !game.getOptions().UseAgeOfGiants) {
            data.put("BonusFullDomain", formatPoints(player.Score.getFullDomainBonus()));
        }
        if (game.getOptions().UseAgeOfGiants) {
            data.put("Quest1", formatPoints(player.Score.getQuest1Score()));
            data.put("Quest2", formatPoints(player.Score.getQuest2Score()));
        }

        if (game.getOptions().useTokens()) {
            // The token score is filled into the cell named "LaCourScore".
            data.put("LaCourScore", formatPoints(player.Score.TokenScore));
        }

        this.setPlayerScores(playerIndex, data);
    }

    private String formatPoints(int points) {
        return String.valueOf(points);
    }

    /**
     * Each key names a cell, and keys with no matching cell are skipped. Each found cell gets its
     * text, is made visible, and opens that player's board on tap. Its text is parsed back to an
     * int for best-score tracking. "PlayerName" parses to the default 0 and is ignored, as are
     * zero and negative scores. For example, "WheatScore" = "12" for player 1 calls
     * processScore(1, 12) on the wheat entry.
     */
    private void setPlayerScores(final int playerIndex, HashMap<String, String> data) {
        for (HashMap.Entry<String, String> entry : data.entrySet()) {

            String viewName = entry.getKey();
            String viewText = entry.getValue();

            TextView view = ResourceHelpers.findPlayerTextView(binding.getRoot(), playerIndex, viewName);
            if (view != null) {
                view.setText(viewText);
                view.setVisibility(View.VISIBLE);
                view.setOnClickListener(v -> displayPlayerScoreSheet(playerIndex));

                // Process best score items
                Integer scoreValue = tryParseInt(viewText, 0);
                // Ignore null and 0 scores
                if (scoreValue > 0) {
                    BestScore bestScore;
                    if (bestScoreMap.containsKey(viewName)) {
                        bestScore = bestScoreMap.get(viewName);
                    } else {
                        bestScore = new BestScore();
                        bestScoreMap.put(viewName, bestScore);
                    }
                    // The entry was either found through containsKey or put just above, so
                    // requireNonNull only satisfies the nullable return of get.
                    Objects.requireNonNull(bestScore).processScore(playerIndex, scoreValue);
                }
            }
        }
    }

    /**
     * Returns the default for any text that is not an integer, such as a player name;
     * Integer.parseInt also reports null this way.
     */
    private Integer tryParseInt(String value, Integer defaultVal) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defaultVal;
        }
    }
}
