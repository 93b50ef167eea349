/*
 * Per-tile callbacks: first its crop is saved, then its labeling result is applied.
 */
package com.quanetro.kingdominoscore.services.analysis;

import com.quanetro.kingdominoscore.models.Tile;

public interface IGameBoardPictureAnalyzerListener {
    void onTilePictureReady(Tile tile);
    void onFinishedTileAnalysis(Tile tile, boolean isLastTile);
}
