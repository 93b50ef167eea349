/*
 * Enumerates tile kinds; Tile.isLand treats base, empty and unknown as non-land.
 */
package com.quanetro.kingdominoscore.models;

public enum TileTypes {
    unknown,
    town,
    wheat,
    forest,
    water,
    prairie,
    gold,
    swamp,
    base,
    empty,
}
