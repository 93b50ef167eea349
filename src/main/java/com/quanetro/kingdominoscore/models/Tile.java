/*
 * One grid square: its land type, construction, token, position, crowns and detection confidence,
 * with predicates over the type. The type defaults to unknown and the construction and token to
 * None.
 */
package com.quanetro.kingdominoscore.models;

import com.quanetro.kingdominoscore.annotations.Exclude;

import java.io.Serializable;

public class Tile implements Serializable {
    /**
     * A confidence at or below this marks a tile as uncertain.
     */
    private static final float UNCERTAINED_MIN_CONFIDENCE = 0.5f;

    public TileTypes TileType;
    public ConstructionTypes ConstructionType;
    public LaCourTokenTypes LaCourToken;
    public int X;
    public int Y;
    public int CouronneCount;
    public float Confidence;

    @Exclude
    public String ConfidenceComment;
    @Exclude
    public String PictureUri;
    @Exclude
    public int AreaId;
    @Exclude
    public Integer Score;

    public Tile() {
        TileType = TileTypes.unknown;
        ConstructionType = ConstructionTypes.None;
        LaCourToken = LaCourTokenTypes.None;
    }

    public boolean isLand() {
        // Land means any type other than base, empty or unknown, so town counts as land.
        return !isBase() && !isEmpty() && !isUnknown();
    }

    public boolean isBase() {
        return TileType == TileTypes.base;
    }

    public boolean isTown() {
        return TileType == TileTypes.town;
    }

    public boolean isUnknown() {
        return TileType == TileTypes.unknown;
    }

    public boolean isEmpty() {
        return TileType == TileTypes.empty;
    }

    public boolean hasUncertainty() {
        // Unknown tiles are always uncertain. Otherwise 0.5 itself is still uncertain, and
        // Confidence defaults to 0, so an untouched tile is uncertain.
        return isUnknown() || Confidence <= UNCERTAINED_MIN_CONFIDENCE;
    }

    @Override
    public String toString() { return X + "," + Y; }
}
