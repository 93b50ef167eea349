/*
 * Enumerates the token kinds a tile can carry, with None set by Tile's constructor. The names
 * cover resources, knights and point rules per land, crown or meeple.
 */
package com.quanetro.kingdominoscore.models;

public enum LaCourTokenTypes {
    None,
    WaterResource,
    WheatResource,
    ForestResource,
    PrairieResource,
    ThreePointsPerWater,
    ThreePointsPerWheat,
    ThreePointsPerPrairie,
    ThreePointsPerForest,
    OnePointPerCrown,
    ThreePointsPerKnight,
    TwoPointsPerMeeple,
    TwoPointsPerResource,
    FourPointsKnight,
    ThreePointsKnight,
    SwampResource,
    OnePointKnight,
    TwoPointsKnight,
    FivePointsPerSwamp,
    FourPointsPerForest,
}
