/*
 * Contract for reading a photo of a player's board into its tiles: set a listener before analyze
 * to receive results; enrichAnalysisModel files a tile's saved crop under its label.
 */
package com.quanetro.kingdominoscore.services.analysis;

import android.content.Context;
import android.net.Uri;

import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;

public interface IGameboardPictureAnalyzer {
    void setListener(IGameBoardPictureAnalyzerListener listener);
    void analyze(Context context, PlayerGameBoard board, Uri imageUri, GameOptions options);
    void enrichAnalysisModel(GameOptions options, Tile tile);
}
