/*
 * Analyses one player's board picture off the UI thread, shows each tile in a grid as results
 * arrive, lets the user correct tiles, and then opens the score board. onCreate submits
 * analyzer.analyze to a single-thread executor, and the analyzer reports back through
 * onTilePictureReady and onFinishedTileAnalysis, which move their work onto the UI thread. After
 * the last tile, base tiles are checked and uncertainty is reported; Next stays disabled until
 * analysis is done and no tile is uncertain. Tiles tapped afterwards open TileEditionActivity, and
 * the edits it returns are written into the same Tile objects the adapter shows.
 */
package com.quanetro.kingdominoscore.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.ActivityGameBoardAnalysisBinding;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;
import com.quanetro.kingdominoscore.services.SettingsRepository;
import com.quanetro.kingdominoscore.services.analysis.GameboardPictureAnalyzerFacade;
import com.quanetro.kingdominoscore.services.analysis.IGameBoardPictureAnalyzerListener;
import com.quanetro.kingdominoscore.viewModels.TileEditionViewModel;
import com.quanetro.kingdominoscore.views.GameBoardTileAdapter;
import com.quanetro.kingdominoscore.views.GameBoardTileViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameBoardAnalysisActivity extends BaseActivity
        implements IGameBoardPictureAnalyzerListener, GameBoardTileViewHolder.GameBoardItemClickListener {

    public static final String REQUEST_GAME = "REQUEST_GAME";
    public static final String REQUEST_PICTURE_URI = "REQUEST_PICTURE_URI";
    public static final String REQUEST_PLAYER_INDEX = "REQUEST_PLAYER_INDEX";
    private static final String STATE_ANALYSIS_PENDING = "STATE_ANALYSIS_PENDING";
    /**
     * One analyzer per activity instance; its listener is set before analysis starts and cleared
     * in onDestroy.
     */
    private final GameboardPictureAnalyzerFacade analyzer = new GameboardPictureAnalyzerFacade();
    private ActivityGameBoardAnalysisBinding binding;
    private Game game;
    private int playerIndex;
    private Uri pictureUri;
    /**
     * The board of the analysed player, taken from game; the analyzer, the adapter and the edit
     * handler all work on this same object.
     */
    private PlayerGameBoard gameBoard;
    /**
     * Stays null when a recreated screen finds the analysis already finished.
     */
    private ExecutorService executor;
    /**
     * Stays true until onFinishedGameboardAnalysis and is kept across recreation; while it is
     * true, Next stays disabled and taps on tiles are ignored.
     */
    private boolean isAnalysisPending = true;
    /**
     * Incremented on the analyzer's thread and shown as the progress value; it is not saved, so a
     * restarted analysis counts again from 0.
     */
    private int analyzedTileCount = 0;
    /**
     * Read once in onCreate; it controls the save button, extra model enriching and DebugMode in
     * the editor.
     */
    private boolean isDebugActive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGameBoardAnalysisBinding.inflate(getLayoutInflater());

        // The up arrow is shown only if there is an action bar; onSupportNavigateUp handles it.
        var actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        setContentView(binding.getRoot());

        binding.btnNext.setOnClickListener(v -> showNextScreen());

        // The save button is shown only in debug mode.
        binding.btnSaveTiles.setOnClickListener(v -> saveTiles());

        var settingsRepository = new SettingsRepository(this);
        isDebugActive = settingsRepository.isDebugActive();
        if (isDebugActive){
            binding.btnSaveTiles.show();
        }

        // Analysis starts on first creation; a recreated activity reloads its state and starts it
        // again only if it had not finished.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            game = (Game) intent.getSerializableExtra(REQUEST_GAME);
            playerIndex = intent.getIntExtra(REQUEST_PLAYER_INDEX, 0);
            // The URI arrives as a string and is parsed back here.
            pictureUri = Uri.parse(intent.getStringExtra(REQUEST_PICTURE_URI));

            gameBoard = game.getPlayer(playerIndex).GameBoard;

            // Next is disabled at this point, because isAnalysisPending still holds its initial
            // value true.
            refreshView();

            isAnalysisPending = true;
            analyzedTileCount = 0;
        }
        else {
            game = (Game) savedInstanceState.getSerializable(REQUEST_GAME);
            playerIndex = savedInstanceState.getInt(REQUEST_PLAYER_INDEX);
            pictureUri = Uri.parse(savedInstanceState.getString(REQUEST_PICTURE_URI));
            // The saved flag decides below whether the analysis runs again; a rerun starts from
            // scratch on the restored board.
            isAnalysisPending = savedInstanceState.getBoolean(STATE_ANALYSIS_PENDING);

            gameBoard = game.getPlayer(playerIndex).GameBoard;

            refreshView();
        }

        if (isAnalysisPending) {
            // The listener is set before the task is submitted, so even the first callback reaches
            // this instance.
            analyzer.setListener(this);
            executor = Executors.newSingleThreadExecutor();
            // The analysis runs on its own thread, so the UI thread is not blocked while tiles are
            // processed.
            executor.execute(() -> analyzer.analyze(this, gameBoard, pictureUri, game.getOptions()));
        }

        // The adapter is created after the task is submitted, but the callbacks post through
        // runOnUiThread, and those posts run only after this onCreate returns, so the adapter
        // exists by then.
        setupView(gameBoard);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable(REQUEST_GAME, game);
        outState.putInt(REQUEST_PLAYER_INDEX, playerIndex);
        // The URI is stored as a string and parsed back in onCreate.
        outState.putString(REQUEST_PICTURE_URI, pictureUri.toString());
        outState.putBoolean(STATE_ANALYSIS_PENDING, isAnalysisPending);
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // executor stays null after a recreation that found the analysis finished; shutdownNow
        // interrupts a running analysis, and results no longer reach this destroyed screen.
        analyzer.setListener(null);
        if (executor != null) {
            executor.shutdownNow();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation simply closes this screen and returns to the previous one.
        finish();
        return true;
    }

    @Override
    public void onTilePictureReady(Tile tile) {
        // Called on the analyzer's thread; only the cell at the tile's board index is redrawn.
        runOnUiThread(() -> {
            Objects.requireNonNull(binding.recyclerAnalyzedTiles.getAdapter())
                    .notifyItemChanged(
                            gameBoard.getIndex(tile)
                    );
        });
    }

    @Override
    public void onFinishedTileAnalysis(Tile tile, boolean isLastTile) {
        // Counted on the calling thread before the UI work is posted.
        analyzedTileCount++;
        runOnUiThread(() -> {
            // A tile the analyzer reports with no uncertainty but that fails the editor's
            // validation rules gets Confidence 0.
            if (!tile.hasUncertainty()){
                if (!isTileValid(tile)){
                    tile.Confidence = 0;
                }
            }
            Objects.requireNonNull(binding.recyclerAnalyzedTiles.getAdapter())
                    .notifyItemChanged(gameBoard.getIndex(tile));

            // The last tile ends the analysis; otherwise the bar shows the count so far, e.g. 12
            // after twelve callbacks, out of the board's tile count.
            if (isLastTile) {
                this.onFinishedGameboardAnalysis();
            }
            else {
                binding.progressBar.setProgress(analyzedTileCount);
            }
        });
    }

    private void onFinishedGameboardAnalysis() {
        // The base check runs first, so any confidence it lowers is already seen by
        // hasUncertainty; isAnalysisPending is cleared before refreshView so that Next can be
        // enabled.
        checkIfGameBoardIsValid();
        binding.progressBar.setProgress(binding.progressBar.getMax());
        isAnalysisPending = false;
        if (gameBoard.hasUncertainty()) {
            this.displayUncertaintyWarning();
        }
        refreshView();
    }

    private void setupView(PlayerGameBoard gameBoard) {
        var recyclerGameBoard = binding.recyclerAnalyzedTiles;

        // The grid has DomainSize columns, matching the overlay on the camera screen.
        recyclerGameBoard.setLayoutManager(new GridLayoutManager(this, game.getOptions().DomainSize));
        var adapter = new GameBoardTileAdapter(game.getOptions(), gameBoard);
        adapter.setClickListener(this);
        recyclerGameBoard.setAdapter(adapter);
        // The progress maximum is the tile count, which the last tile's callback fills completely.
        binding.progressBar.setMax(gameBoard.getTileCount());
        binding.progressBar.setProgress(0);
    }

    private void refreshView(){
        // Next is enabled only when the analysis has finished and no tile is uncertain.
        binding.btnNext.setEnabled(!isAnalysisPending && !gameBoard.hasUncertainty());
    }

    private void saveTiles() {
        // Debug only: every tile on the board, uncertain or not, is fed to enrichAnalysisModel.
        for (var tile: gameBoard.getAllTiles()) {
            analyzer.enrichAnalysisModel(game.getOptions(), tile);
        }
    }

    private void showNextScreen() {

        // An uncertain board shows the warning instead of opening the score board.
        if (gameBoard.hasUncertainty()){
            this.displayUncertaintyWarning();
            return;
        }

        Intent intent = new Intent(this, ScoreBoardActivity.class);
        // The same Game, with the tiles edited here, is passed on under this class's own keys.
        intent.putExtra(REQUEST_GAME, game);
        intent.putExtra(REQUEST_PLAYER_INDEX, playerIndex);
        startActivity(intent);
    }

    private void displayUncertaintyWarning() {
        Toast.makeText(getBaseContext(), R.string.msg_tiles_with_uncertainty, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onItemClick(View view, int position) {
        // Taps are ignored during the analysis and on tiles that have no picture.
        if (isAnalysisPending){
            return;
        }

        Intent intent = new Intent(this, TileEditionActivity.class);
        var tile = gameBoard.getTileAt(position);

        if (tile.PictureUri == null){
            return;
        }

        // mapToViewModel stores the board index as Id, which the result handler uses to find the
        // tile again.
        var viewModel = new TileEditionViewModel(game.getOptions());

        this.mapToViewModel(tile, viewModel);
        intent.putExtra(TileEditionActivity.REQUEST_DATA_KEY, viewModel);
        editTileLauncher.launch(intent);
    }

    /**
     * Registered as a field initializer, as the activity result API requires; a cancelled result,
     * one without data or one without a view model changes nothing.
     */
    final ActivityResultLauncher<Intent> editTileLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    if (result.getResultCode() == Activity.RESULT_OK) {
                        Intent data = result.getData();
                        if (data != null) {
                            var viewModel = (TileEditionViewModel) data.getSerializableExtra(TileEditionActivity.RESPONSE_DATA_KEY);
                            if (viewModel == null) {
                                return;
                            }

                            // Id is the board index that mapToViewModel set when the editor was
                            // opened.
                            var tile = gameBoard.getTileAt(viewModel.Id);

                            // An uncertain tile returned unchanged also takes this branch, so
                            // confirming it in the editor sets its Confidence to 1.0.
                            if (tile.CouronneCount != viewModel.CouronneCount
                                    || tile.TileType != viewModel.TileType
                                    || tile.hasUncertainty()
                                    || tile.ConstructionType != viewModel.ConstructionType
                                    || tile.LaCourToken != viewModel.Token) {

                                tile.CouronneCount = viewModel.CouronneCount;
                                tile.TileType = viewModel.TileType;
                                tile.ConstructionType = viewModel.ConstructionType;
                                tile.LaCourToken = viewModel.Token;
                                tile.Confidence = 1.0f;

                                // In debug mode, the corrected tile is fed to the analyzer's
                                // model.
                                if (isDebugActive) {
                                    analyzer.enrichAnalysisModel(game.getOptions(), tile);
                                }

                                Objects.requireNonNull(binding.recyclerAnalyzedTiles.getAdapter()).notifyItemChanged(viewModel.Id);
                            }
                            else {
                                // An unchanged tile is enriched only when debug is on and the
                                // editor asked for it with ForceModelEnriching.
                                if (isDebugActive && viewModel.ForceModelEnriching) {
                                    analyzer.enrichAnalysisModel(game.getOptions(), tile);
                                }
                            }

                            // Next is recomputed after every accepted result, because an edit can
                            // remove the last uncertain tile.
                            refreshView();
                        }
                    }
                }
            });

    private void mapToViewModel(Tile tile, TileEditionViewModel viewModel) {
        viewModel.CouronneCount = tile.CouronneCount;
        // Id holds the tile's board index, and DebugMode comes from the setting read in onCreate.
        viewModel.Id = gameBoard.getIndex(tile);
        viewModel.TileType = tile.TileType;
        viewModel.ConstructionType = tile.ConstructionType;
        viewModel.PictureUri = tile.PictureUri;
        viewModel.Confidence = tile.Confidence;
        viewModel.ConfidenceComment = tile.ConfidenceComment;
        viewModel.DebugMode = isDebugActive;
        viewModel.Token = tile.LaCourToken;
    }

    private boolean isTileValid(Tile tile) {
        // Reuses the editor's view model, so the analysis result is checked by the same isValid
        // rules as a manual edit.
        var viewModel = new TileEditionViewModel(game.getOptions());
        this.mapToViewModel(tile, viewModel);
        return viewModel.isValid();
    }

    // More than one base tile on a board means the analysis got it wrong
    private void checkIfGameBoardIsValid() {
        List<Tile> baseTiles = new ArrayList<>();
        for (Tile tile: gameBoard.getAllTiles()){
            if (tile.isBase()) {
                baseTiles.add(tile);
            }
        }
        // Zero or one base tile leaves the board unchanged; with two or more, every one of them is
        // given Confidence 0, e.g. all three when three are found.
        if (baseTiles.size() > 1) {
            for (Tile tile: baseTiles) {
                tile.Confidence = 0;
            }
        }
    }
}
