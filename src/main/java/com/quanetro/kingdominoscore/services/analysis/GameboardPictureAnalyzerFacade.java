/*
 * Routes every call to one of two analyzers, picked per call by whether the options select
 * Kingdomino Origins, so callers hold one object for both model sets.
 */
package com.quanetro.kingdominoscore.services.analysis;

import android.content.Context;
import android.net.Uri;

import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;

public class GameboardPictureAnalyzerFacade implements IGameboardPictureAnalyzer {

    /**
     * Both analyzers live as long as the facade, each with its own labeler and remaining-tile
     * count.
     */
    private StandardGameboardPictureAnalyzer standardAnalyzer = new StandardGameboardPictureAnalyzer();
    private KdoGameboardPictureAnalyzer kdoAnalyzer = new KdoGameboardPictureAnalyzer();

    private GameBoardPictureAnalyzerBase get(GameOptions options) {
        return options.isKingDominoOrigins() ?
                kdoAnalyzer : standardAnalyzer;
    }

    @Override
    public void setListener(IGameBoardPictureAnalyzerListener listener) {
        // The listener goes to both, so results arrive whichever analyzer a later call selects.
        standardAnalyzer.setListener(listener);
        kdoAnalyzer.setListener(listener);
    }

    @Override
    public void analyze(Context context, PlayerGameBoard board, Uri imageUri, GameOptions options) {
        get(options).analyze(context, board, imageUri, options);
    }

    @Override
    public void enrichAnalysisModel(GameOptions options, Tile tile) {
        get(options).enrichAnalysisModel(options, tile);
    }
}
