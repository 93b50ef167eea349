/*
 * Fills one row of the saved-games list from a GameViewModel. The row shows the game date, La Cour
 * and bonus or Age of Giants icons, board size, a game-type colour, the selection background, and
 * each player's name and score with the winner highlighted. A null game collapses the row to zero
 * height. A non-null game restores the row, because the holder may be reused from a collapsed one.
 */
package com.quanetro.kingdominoscore.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.GameItemBinding;
import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.viewModels.GameViewModel;
import com.quanetro.kingdominoscore.viewModels.PlayerViewModel;

import java.text.DateFormat;
import java.util.Date;

public class GameItemViewHolder extends RecyclerView.ViewHolder {
    private final GameItemBinding binding;

    public GameItemViewHolder(GameItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public void bind(GameViewModel gameViewModel) {
        Game game = gameViewModel.getGame();
        // Minimum height, layout height and visibility are all cleared, so the recycler leaves no
        // gap for a game that could not be loaded.
        if (game == null) {
            this.binding.parentLayer.setMinimumHeight(0);
            ViewGroup.LayoutParams lp = this.binding.parentLayer.getLayoutParams();
            lp.height = 0;
            this.binding.parentLayer.setLayoutParams(lp);
            this.binding.parentLayer.setVisibility(View.GONE);
            return;
        }

        // A holder that showed a null game gets its height and visibility back.
        ViewGroup.LayoutParams lp = this.binding.parentLayer.getLayoutParams();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        this.binding.parentLayer.setLayoutParams(lp);
        this.binding.parentLayer.setVisibility(View.VISIBLE);

        GameOptions gameOptions = game.getOptions();
        Date gameDate = game.getDate();
        // The date is formatted in the medium style of the default locale.
        this.binding.txtId.setText(DateFormat.getDateInstance(DateFormat.MEDIUM).format(gameDate));
        this.binding.imgLaCour.setVisibility(gameOptions.UseLaCour ? View.VISIBLE : View.GONE);
        // Age of Giants replaces both bonus icons. Otherwise both bonus icons show, disabled when
        // their bonus is off.
        if (gameOptions.UseAgeOfGiants) {
            this.binding.imgCenteredCastleBonus.setVisibility(View.GONE);
            this.binding.imgFullDomainBonus.setVisibility(View.GONE);
            this.binding.imgAgeOfGiant.setVisibility(View.VISIBLE);
        } else {
            this.binding.imgCenteredCastleBonus.setEnabled(gameOptions.WithCenteredCastleBonus);
            this.binding.imgCenteredCastleBonus.setVisibility(View.VISIBLE);
            this.binding.imgFullDomainBonus.setEnabled(gameOptions.WithFullDomainBonus);
            this.binding.imgFullDomainBonus.setVisibility(View.VISIBLE);
            this.binding.imgAgeOfGiant.setVisibility(View.GONE);
        }
        // For example, DomainSize 7 gives "7x7".
        this.binding.txtGameBoardSize.setText(String.format("%dx%d", gameOptions.DomainSize, gameOptions.DomainSize));
        // KingDomino and QueenDomino each get their own colour. Every other game type falls
        // through to colorKdo.
        this.binding.txtGameType.setBackgroundResource(gameOptions.isKingDomino() ? R.color.colorKd : gameOptions.isQueenDomino() ? R.color.colorQd : R.color.colorKdo);
        this.binding.parentLayer.setBackgroundResource(gameViewModel.getIsSelected() ? R.color.colorSelectedItem : R.color.colorNotSelectedItem);

        // The loop covers every slot up to MAX_PLAYERS so that unused slots are hidden on a reused
        // row. The text views are found by index and suffix. getPlayers must hold at least
        // PlayerCount entries.
        for (int playerIndex = 0; playerIndex < GameOptions.MAX_PLAYERS; playerIndex++) {
            TextView txtPlayerName = ResourceHelpers.findPlayerTextView(this.binding.getRoot(), playerIndex, "PlayerName");
            TextView txtPlayerScore = ResourceHelpers.findPlayerTextView(this.binding.getRoot(), playerIndex, "PlayerScore");
            if (playerIndex < game.getOptions().PlayerCount) {
                PlayerViewModel playerViewModel = gameViewModel.getPlayers().get(playerIndex);
                txtPlayerName.setText(playerViewModel.Name);
                txtPlayerName.setVisibility(View.VISIBLE);
                // Winners' names and scores use the highlight colour, and everyone else uses the
                // normal text colour.
                txtPlayerName.setTextColor(this.binding.getRoot().getResources().getColor(playerViewModel.IsWinner ? R.color.colorHighlightedScore : R.color.colorText));
                txtPlayerScore.setText(String.valueOf(playerViewModel.Score));
                txtPlayerScore.setVisibility(View.VISIBLE);
                txtPlayerScore.setTextColor(this.binding.getRoot().getResources().getColor(playerViewModel.IsWinner ? R.color.colorHighlightedScore : R.color.colorText));
            } else {
                txtPlayerName.setVisibility(View.GONE);
                txtPlayerScore.setVisibility(View.GONE);
            }
        }
    }
}
