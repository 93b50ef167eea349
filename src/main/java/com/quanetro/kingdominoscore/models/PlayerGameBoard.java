/*
 * Holds a player's square grid of tiles in a row-major array, where index = x + y * size. It adds
 * the queendomino or origins sub-board only for that game type, and each sub-board stays null
 * otherwise. getNeighbors, getBase and hasUncertainty all scan this grid.
 */
package com.quanetro.kingdominoscore.models;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerGameBoard implements Serializable {
    private Tile [] tiles;
    private int mDomainSize;
    private QdPlayerGameBoard mQueenDomino;
    private KdoPlayerGameBoard mKdo;

    public PlayerGameBoard(int domainSize, short gameType) {
        initialize(domainSize);

        if (gameType == GameOptions.GAMETYPE_QUEENDOMINO) {
            mQueenDomino = new QdPlayerGameBoard();
        }

        if (gameType == GameOptions.GAMETYPE_KDORIGINS) {
            mKdo = new KdoPlayerGameBoard();
        }
    }

    public int getBoardSize() {
        return mDomainSize;
    }

    public QdPlayerGameBoard getQueenDomino() {
        return mQueenDomino;
    }

    public KdoPlayerGameBoard getKdo() {
        return mKdo;
    }

    /**
     * Expects 0 <= x, y < size; x = 5 on a 5-wide board lands on (0, 1), the first tile of the
     * next row.
     */
    public Tile getTileAt(int x, int y) { return tiles[x + y * mDomainSize]; }

    public int getIndex(Tile tile) {
        return tile.X + tile.Y * mDomainSize;
    }

    public Tile getTileAt(int index) { return tiles[index]; }

    public Tile[] getAllTiles() { return tiles; }

    public int getTileCount() { return tiles.length; }

    /**
     * Returns the orthogonal neighbours first (right, left, below, above) and then, if asked, the
     * diagonals. Edge tiles get fewer; e.g. corner (0,0) gets 2, or 3 with diagonals.
     */
    public ArrayList<Tile> getNeighbors(Tile tile, boolean withDiagonals) {
        int index = getIndex(tile);
        int x = tile.X;
        int y = tile.Y;

        ArrayList<Tile> neighbors = new ArrayList<>();

        // Horizontal moves compare x against the edges, because an index step of ±1 would wrap
        // into the adjacent row.
        if (x != mDomainSize - 1) {
            neighbors.add(getTileAt(x + 1, y));
        }

        if (x != 0) {
            neighbors.add(getTileAt(x - 1, y));
        }

        // Vertical moves use the flat index: a step of ±size moves one row, and the array bounds
        // act as the top and bottom edges.
        if (index + mDomainSize < tiles.length) {
            neighbors.add(getTileAt(index + mDomainSize));
        }

        if (index - mDomainSize >= 0) {
            neighbors.add(getTileAt(index - mDomainSize));
        }

        if (withDiagonals) {
            if (x != 0 && y != 0) {
                neighbors.add(getTileAt(x - 1, y - 1));
            }

            if (x != mDomainSize - 1 && y != 0) {
                neighbors.add(getTileAt(x + 1, y - 1));
            }

            if (x != 0 && y != mDomainSize - 1) {
                neighbors.add(getTileAt(x - 1, y + 1));
            }

            if (x != mDomainSize - 1 && y != mDomainSize - 1) {
                neighbors.add(getTileAt(x + 1, y + 1));
            }
        }

        return neighbors;
    }

    /**
     * Returns the first base tile in row-major order, or null when the board has none.
     */
    public Tile getBase() {
        for (Tile tile : tiles) {
            if (tile.isBase()) {
                return tile;
            }
        }

        return null;
    }

    /**
     * Returns true as soon as one tile is unknown or has low confidence. A freshly initialized
     * board is all unknown, so it returns true.
     */
    public boolean hasUncertainty() {
        for (Tile tile : tiles) {
            if (tile.hasUncertainty()) {
                return true;
            }
        }

        return false;
    }

    private void initialize(int domainSize) {
        mDomainSize = domainSize;
        tiles = new Tile[domainSize * domainSize];

        for (int y = 0; y < domainSize; y++) {
            for (int x = 0; x < domainSize; x++) {
                Tile aTile = new Tile();
                aTile.X = x;
                aTile.Y = y;

                tiles[y * domainSize + x] = aTile;
            }
        }
    }
}
