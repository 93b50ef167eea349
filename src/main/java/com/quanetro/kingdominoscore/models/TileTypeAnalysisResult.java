/*
 * Immutable result of classifying a tile: its type, confidence and comment. The one-argument
 * constructor means full certainty: confidence 1.0 and an empty comment.
 */
package com.quanetro.kingdominoscore.models;

public class TileTypeAnalysisResult {
    public final TileTypes TileType;
    public final float Confidence;
    public final String Comment;

    public TileTypeAnalysisResult(TileTypes tileType, float confidence, String comment) {
        TileType = tileType;
        Confidence = confidence;
        Comment = comment;
    }

    public TileTypeAnalysisResult(TileTypes tileType) {
        TileType = tileType;
        Confidence = 1.0f;
        Comment = "";
    }
}
