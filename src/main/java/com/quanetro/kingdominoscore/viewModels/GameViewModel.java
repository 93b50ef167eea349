/*
 * Represents one saved game by its id for a list or selection screen. getGame loads the Game from
 * the repository on first use and caches it, and getPlayers builds player summaries from it. If
 * loading fails, the stored game is deleted and null is returned.
 */
package com.quanetro.kingdominoscore.viewModels;

import android.content.Context;

import com.quanetro.kingdominoscore.models.Game;
import com.quanetro.kingdominoscore.services.GameRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GameViewModel {

    private final String id;
    private final Context context;
    private final GameRepository repository;
    private boolean isSelected;

    public GameViewModel(Context context, GameRepository repository, String gameId, boolean isSelected) {
        this.context = context;
        this.repository = repository;
        this.id = gameId;
        this.isSelected = isSelected;
    }

    public String getId() { return id; }

    public void setIsSelected(boolean value) { isSelected = value; }

    public boolean getIsSelected() { return isSelected; }

    private Game game;

    /**
     * Because game stays null after a failure, every call retries the load; on IOException the
     * stored copy is deleted first.
     */
    public Game getGame() {
        try {
            if (game == null)
                game = repository.load(context, id);
        } catch (IOException e) {
            repository.delete(context, id);
            e.printStackTrace();
        }
        return game;
    }

    private List<PlayerViewModel> playerViewModels;

    /**
     * Built once on first call, so later score changes are not reflected. A game that does not
     * load gives an empty list that is not kept, so a later call tries again.
     */
    public List<PlayerViewModel> getPlayers() {
        if (playerViewModels == null) {
            Game game = getGame();
            if (game == null) return new ArrayList<>();
            playerViewModels = new ArrayList<>();
            // Assumes PlayerNames has at least PlayerCount entries and that getPlayer accepts each
            // index below it.
            for (int i = 0; i < game.getOptions().PlayerCount; i++) {
                PlayerViewModel model = new PlayerViewModel();
                model.Score = game.getPlayer(i).Score.getTotalScore();
                model.Name = game.getOptions().PlayerNames[i];
                playerViewModels.add(model);
            }

            // Winner indexes address this list, so each must be below PlayerCount; on a tie, every
            // listed player is flagged.
            for(int idx : game.getWinnerIndexes())
                playerViewModels.get(idx).IsWinner = true;
        }

        return playerViewModels;
    }
}
