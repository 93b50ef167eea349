/*
 * A RecyclerView adapter for one player's board. The constructor builds the TileViewModel list
 * once from the board's tiles, so tiles added to the board later are not seen by this adapter.
 * Holders are created with the shared click listener and a small-size flag taken from the board
 * size. onBindViewHolder passes each view model to GameBoardTileViewHolder.bind.
 */
package com.quanetro.kingdominoscore.views;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanetro.kingdominoscore.databinding.TileV2Binding;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;
import com.quanetro.kingdominoscore.viewModels.TileViewModel;

import java.util.ArrayList;
import java.util.List;

public class GameBoardTileAdapter extends RecyclerView.Adapter<GameBoardTileViewHolder> {
    private final int domainSize;
    private final List<TileViewModel> tileViewModels;
    private GameBoardTileViewHolder.GameBoardItemClickListener clickListener;
    private final GameOptions gameOptions;

    public GameBoardTileAdapter(GameOptions gameOptions, PlayerGameBoard gameBoard) {
        this.gameOptions = gameOptions;
        this.tileViewModels = createViewModels(gameBoard);
        this.domainSize = gameBoard.getBoardSize();
    }

    @NonNull
    @Override
    public GameBoardTileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TileV2Binding binding = TileV2Binding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        // Holders get the small-size flag only when the board size equals BIG_DOMAIN_SIZE, because
        // larger boards have smaller cells.
        GameBoardTileViewHolder viewHolder = new GameBoardTileViewHolder(gameOptions, binding, domainSize == GameOptions.BIG_DOMAIN_SIZE);
        // The listener is copied into each holder when the holder is created. setClickListener
        // must therefore run before the RecyclerView creates holders, or those holders keep the
        // earlier or null listener.
        viewHolder.setClickListener(clickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull GameBoardTileViewHolder holder, int position) {
        holder.bind(this.tileViewModels.get(position));
    }

    @Override
    public int getItemCount() {
        return this.tileViewModels.size();
    }

    public void setClickListener(GameBoardTileViewHolder.GameBoardItemClickListener listener) {
        this.clickListener = listener;
    }

    private List<TileViewModel> createViewModels(PlayerGameBoard gameBoard) {
        List<TileViewModel> viewModels = new ArrayList<>();
        for (Tile tile : gameBoard.getAllTiles()) {
            TileViewModel viewModel = new TileViewModel();
            viewModel.Tile = tile;
            // A null or zero score leaves AreaScore null. The holder reads null as "no area score
            // to show".
            if (tile.Score != null && tile.Score != 0) {
                viewModel.AreaScore = tile.Score;
            }
            viewModels.add(viewModel);
        }

        return viewModels;
    }
}
