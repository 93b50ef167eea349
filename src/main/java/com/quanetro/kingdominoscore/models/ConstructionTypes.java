/*
 * Enumerates the construction kinds a tile can hold, with None as the default that Tile's
 * constructor sets.
 */
package com.quanetro.kingdominoscore.models;

public enum ConstructionTypes {
    None,
    OnePointPerMeeple,
    OnePointPerTower,
    TwoPoints,
    TwoPointsPerWheat,
    TwoPointsPerForest,
    TwoPointsPerPrairie,
    TwoPointsPerGold,
    TwoPointsPerWater,
    TwoPointsPerSwamp,
    TwoPointsPerTown,
    ThreePoints,
    FivePoints
}
