/*
 * Lists the saved games in a RecyclerView, scrolls to the game last opened, and opens a tapped
 * game's score sheet. The selected id comes from the intent, which the score sheet sends back, or
 * from the saved state. It is passed to the adapter at creation and scrolled to on each start.
 * Back and up both start the parent activity and then finish this one.
 */
package com.quanetro.kingdominoscore.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.core.app.NavUtils;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityGamesBinding;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.services.GameRepository;
import com.quanetro.kingdominoscore.viewModels.GameViewModel;
import com.quanetro.kingdominoscore.views.GameItemAdapter;

import java.util.ArrayList;
import java.util.List;

public class GamesActivity extends BaseActivity {

    public static final String REQUEST_SELECTED_GAME_ID = "SELECTED_GAME_ID";
    private ActivityGamesBinding binding;
    /**
     * Null when the launching intent carries no id.
     */
    private String selectedGameId;
    /**
     * Ids in repository order. The same list is handed to the adapter, so indexes here match
     * adapter positions.
     */
    List<String> gameIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGamesBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        if (savedInstanceState == null) {
            // Get the id of the selected (previously clicked) game
            selectedGameId = getIntent().getStringExtra(REQUEST_SELECTED_GAME_ID);
        } else {
            // A missing or null saved value becomes an empty string.
            selectedGameId = savedInstanceState.getString(REQUEST_SELECTED_GAME_ID, "");
        }

        setupRecyclerAdapter();

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(REQUEST_SELECTED_GAME_ID, selectedGameId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, including the return from a score sheet, so the list scrolls back
        // to the last selected game.
        selectGame(selectedGameId);
    }


    @Override
    public void onBackPressed() {
        Intent upIntent = NavUtils.getParentActivityIntent(this);
        startActivity(upIntent);
        finish();
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return false;
    }

    private void selectGame(String gameId) {
        // indexOf gives -1 when the id is null or not in the list.
        int index = this.gameIds.indexOf(gameId);
        this.binding.recyclerGames.scrollToPosition(index);
    }

    private void setupRecyclerAdapter() {

        SimpleItemAnimator animator = (SimpleItemAnimator) binding.recyclerGames.getItemAnimator();
        if (animator != null) {
            // Turns off change animations, so rebound items update without the change animation.
            animator.setSupportsChangeAnimations(false);
        }

        binding.recyclerGames.setHasFixedSize(false);
        binding.recyclerGames.setLayoutManager(new LinearLayoutManager(this));
        // Ids are loaded only here, at creation; onStart does not reload them.
        gameIds = new GameRepository().getGameIds(this);
        GameItemAdapter adapter = new GameItemAdapter(this, gameIds, selectedGameId);
        adapter.setClickListener(this::onGameClicked);
        binding.recyclerGames.setAdapter(adapter);
    }

    private void onGameClicked(View view, int position) {
        GameItemAdapter adapter = (GameItemAdapter) binding.recyclerGames.getAdapter();
        if (adapter == null) return;
        GameViewModel viewModel = adapter.getViewModel(position);
        if (viewModel == null) return;
        // The id is stored before the sheet opens, so onSaveInstanceState and the next onStart use
        // it.
        this.selectedGameId = viewModel.getId();
        Game game = viewModel.getGame();
        if (game != null) {
            Intent intent = new Intent(view.getContext(), GameScoreSheetActivity.class);
            intent.putExtra(GameScoreSheetActivity.REQUEST_GAME, game);
            view.getContext().startActivity(intent);
        } else {
            // Shown when the view model has no game to open.
            Toast.makeText(this, R.string.msg_error_unable_to_load_game, Toast.LENGTH_LONG).show();
        }
    }
}
