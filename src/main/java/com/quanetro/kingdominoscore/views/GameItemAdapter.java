/*
 * A RecyclerView adapter over saved game ids. The constructor builds one GameViewModel per id with
 * a single shared GameRepository and marks the view model whose id equals selectedId. Holders bind
 * from that fixed list. Clicks go to an ItemClickListener with the position, and callers use
 * getViewModel to map that position back to a game.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quanetro.kingdominoscore.databinding.GameItemBinding;
import com.quanetro.kingdominoscore.services.GameRepository;
import com.quanetro.kingdominoscore.viewModels.GameViewModel;

import java.util.ArrayList;
import java.util.List;

public class GameItemAdapter extends RecyclerView.Adapter<GameItemViewHolder> {
    private final List<GameViewModel> gameViewModels;
    private ItemClickListener clickListener;

    public GameItemAdapter(Context context, List<String> gameIds, String selectedId) {
        this.gameViewModels = new ArrayList<>();
        GameRepository repo = new GameRepository();
        // A null selectedId marks no game, and a repeated id marks every copy. A null id in the
        // list throws.
        for (String id : gameIds) {
            this.gameViewModels.add(new GameViewModel(context, repo, id, id.equals(selectedId)));
        }
    }

    @NonNull
    @Override
    public GameItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GameItemBinding binding = GameItemBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        return new GameItemViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull GameItemViewHolder holder, final int position) {
        holder.bind(this.gameViewModels.get(position));
        // The lambda keeps the position from bind time and is replaced on every bind. Because the
        // list never changes after construction, that position stays valid.
        holder.itemView.setOnClickListener(view -> {
            if (clickListener != null) {
                clickListener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return this.gameViewModels.size();
    }

    public GameViewModel getViewModel(int position) {
        return this.gameViewModels.get(position);
    }

    /**
     * The listener is read when a click happens, so it can be set or replaced after the holders
     * are bound.
     */
    public void setClickListener(ItemClickListener itemClickListener) {
        this.clickListener = itemClickListener;
    }
}
