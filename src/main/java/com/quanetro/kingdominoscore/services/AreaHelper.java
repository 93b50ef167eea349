package com.quanetro.kingdominoscore.services;

import com.quanetro.kingdominoscore.models.Area;
import com.quanetro.kingdominoscore.models.PlayerGameBoard;
import com.quanetro.kingdominoscore.models.Tile;

import java.util.ArrayList;
import java.util.List;

public class AreaHelper {
    /**
     * Identifie le centre d'une zone.
     * Le centre n'est pas obligatoirement "le centre au sens géographique"
     * de la zone.
     * Le centre doit en effet pouvoir recevoir des tokens dans la stratégie d'Origins.
     * Pour cela, on veut connaitre la tuile qui comporte une couronne et qui serait le plus au centre de la zone.
     * Pour être le plus au centre possible, on veut tout de même que ce soit la tuile qui soit la plus proche de
     * toutes les tuiles de la zone.
     *
     * @param area          Une zone.
     * @param onlyWithCrown True si on ne veut que des tuiles de centre possible avec couronnes.
     * @return Une tuile qui représente le centre de la zone.
     */
    public static Tile getAreaCenter(Area area, boolean onlyWithCrown) {
        // An empty area has no center and yields null. Null is also returned when onlyWithCrown is
        // set and no tile has a crown, so callers must handle it.
        if (area.getTiles().size() == 0)
            return null;

        Tile centerTile = null;
        // Starting bound: a candidate wins only if its summed distance is below 1000.
        double minDistance = 1000;

        for (Tile centerCandidate : area.getTiles()) {
            if (onlyWithCrown && centerCandidate.CouronneCount <= 0)
                continue;

            int distance = 0;

            for (Tile neighbor : area.getTiles()) {

                distance += getDistance(centerCandidate, neighbor);
            }

            // The strict comparison keeps the first candidate in iteration order when two
            // candidates tie.
            if (distance < minDistance) {
                centerTile = centerCandidate;
                minDistance = distance;
            }
        }

        return centerTile;
    }

    /**
     * Manhattan distance, for example (1,2) to (3,0) gives 2 + 2 = 4.
     */
    private static int getDistance(Tile tile1, Tile tile2) {
        int deltaX = Math.abs(tile1.X - tile2.X);
        int deltaY = Math.abs(tile1.Y - tile2.Y);

        return deltaX + deltaY;
    }

    /**
     * Retourne toutes les zones du joueur.
     * Une zone va se découper par type de paysage et par emplacements contigus.
     *
     * @return Liste de zones.
     */
    public static List<Area> calculateAreas(PlayerGameBoard playerGameBoard) {
        List<Area> areas = new ArrayList<>();

        // calculateArea treats AreaId 0 as unvisited, so ids left from an earlier pass would make
        // tiles look already grouped.
        resetAreaIds(playerGameBoard);

        Tile[] allTiles = playerGameBoard.getAllTiles();

        int areaId = 0;

        for (Tile tile : allTiles) {
            if (tile.AreaId != 0 || !tile.isLand())
                continue;

            // Ids start at 1 so that 0 stays the unassigned marker.
            Area area = new Area(++areaId);
            areas.add(area);
            calculateArea(area, playerGameBoard, tile);
        }
        return areas;
    }

    /**
     * Recursive flood fill over neighbors of the same type. The id is set before recursing so a
     * tile is never added twice; recursion depth grows with area size.
     */
    private static void calculateArea(Area area, PlayerGameBoard playerGameBoard, Tile tile) {
        tile.AreaId = area.getId();
        area.addTile(tile);

        for (Tile neighbor : playerGameBoard.getNeighbors(tile, false)) {
            if (neighbor.AreaId == 0 && neighbor.TileType.equals(tile.TileType)) {
                calculateArea(area, playerGameBoard, neighbor);
            }
        }
    }

    private static void resetAreaIds(PlayerGameBoard playerGameBoard) {

        for (Tile tile : playerGameBoard.getAllTiles()) {
            tile.AreaId = 0;
        }
    }
}
