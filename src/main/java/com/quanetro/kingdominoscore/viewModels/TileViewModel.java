/*
 * Serializable pairing of a tile with its area score, which may be null.
 */
package com.quanetro.kingdominoscore.viewModels;

import com.quanetro.kingdominoscore.models.Tile;

import java.io.Serializable;

public class TileViewModel implements Serializable {

    public Tile Tile;
    public Integer AreaScore;

}
