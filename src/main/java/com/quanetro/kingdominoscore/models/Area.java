/*
 * Groups tiles into one area. Each added tile joins the list and sets the area's land type, and
 * the crown total is summed from the tiles whenever it is asked for.
 */
package com.quanetro.kingdominoscore.models;

import java.util.ArrayList;
import java.util.List;

public class Area {
    private TileTypes mLandType;
    private final List<Tile> mTiles = new ArrayList<>();
    private final int mAreaId;

    public Area(int areaId) {
        mAreaId = areaId;
    }

    public TileTypes getLandType() {
        return mLandType;
    }

    public void addTile(Tile tile) {
        // Each call overwrites the land type, so it always matches the most recently added tile.
        mLandType = tile.TileType;
        mTiles.add(tile);
    }

    public List<Tile> getTiles() {
        return mTiles;
    }

    public int getCouronneCount() {
        int couronneCount = 0;
        for (Tile tile : mTiles) {
            couronneCount += tile.CouronneCount;
        }

        return couronneCount;
    }

    public int getTileCount() {
        return mTiles.size();
    }

    public int getId() {
        return mAreaId;
    }
}
