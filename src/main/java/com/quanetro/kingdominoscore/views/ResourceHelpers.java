/*
 * Static lookups that turn game data into Android resources. They cover tile-type colours and
 * territory labels, paired label and value string arrays, and per-player text views found by id
 * name. Most colour and label choices depend on GameOptions.isKingDominoOrigins. With that flag
 * on, wheat, forest, swamp, water, gold and prairie switch to the Origins names or colours.
 */
package com.quanetro.kingdominoscore.views;

import android.content.res.Resources;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.models.Constants;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.models.ValueLabel;

import java.util.ArrayList;
import java.util.List;

public class ResourceHelpers {
    /**
     * Cached from the first root passed to findPlayerTextView and reused for every later lookup.
     */
    private static String packageName;

    /**
     * Returns a colour resource id, not a colour value. Base, empty and town use the same colour
     * in both modes, and any other tile type gets colorNotFound.
     */
    public static int getColorFromLabel(boolean isKingDominoOrigins, TileTypes tileType) {
        switch (tileType) {
            case wheat: return isKingDominoOrigins ? R.color.colorKdoDesert : R.color.colorWheat;
            case forest: return isKingDominoOrigins ? R.color.colorKdoJungle : R.color.colorForest;
            case swamp: return isKingDominoOrigins ? R.color.colorKdoQuarry : R.color.colorSwamp;
            case water: return isKingDominoOrigins ? R.color.colorKdoLake : R.color.colorWater;
            case gold: return isKingDominoOrigins ? R.color.colorKdoVolcano: R.color.colorGold;
            case prairie: return isKingDominoOrigins ? R.color.colorKdoGrassland: R.color.colorPrairie;
            case base: return R.color.colorBase;
            case empty: return R.color.colorEmpty;
            case town: return R.color.colorTown;
            default: return R.color.colorNotFound;
        }
    }

    public static int getColorFromLabel(GameOptions gameOptions, TileTypes tileType) {
        return ResourceHelpers.getColorFromLabel(gameOptions.isKingDominoOrigins(), tileType);
    }

    /**
     * Wheat gets dark score text and every other type gets light text, whatever the game mode.
     */
    public static int getTextColorFromLabel(TileTypes tileType) {
        return tileType == TileTypes.wheat
                ? R.color.colorTileScoreDark
                : R.color.colorTileScoreLight;
    }

    /**
     * Water, prairie, empty and town keep the same label in both modes. Base becomes the hut label
     * in Origins.
     */
    public static int getTerritoryLabelResId(GameOptions gameOptions, TileTypes tileType) {
        boolean isKingDominoOrigins = gameOptions.isKingDominoOrigins();
        switch (tileType) {
            case wheat: return isKingDominoOrigins ? R.string.label_territory_desert : R.string.label_territory_wheat;
            case forest: return isKingDominoOrigins ? R.string.label_territory_jungle : R.string.label_territory_forest;
            case swamp: return isKingDominoOrigins ? R.string.label_territory_quarry : R.string.label_territory_swamp;
            case water: return R.string.label_territory_water;
            case gold: return isKingDominoOrigins ? R.string.label_territory_volcano : R.string.label_territory_gold;
            case prairie: return R.string.label_territory_prairie;
            case base: return isKingDominoOrigins ? R.string.label_territory_hut : R.string.label_territory_base;
            case empty: return R.string.label_territory_empty;
            case town: return R.string.label_territory_town;
            default: return R.string.label_territory_unknown;
        }
    }

    public static String getTerritoryLabel(GameOptions gameOptions, Resources resources, TileTypes tileType) {
        return resources.getString(getTerritoryLabelResId(gameOptions, tileType));
    }


    /**
     * Pairs labels[i] with values[i] in order. The values array must be at least as long as the
     * labels array, or the loop throws ArrayIndexOutOfBoundsException. Extra values are ignored.
     */
    public static List<ValueLabel> getValueLabels(Resources resources, int arrayResId, int valuesResId) {
        String[] labels = resources.getStringArray(arrayResId);
        String[] values = resources.getStringArray(valuesResId);
        List<ValueLabel> l = new ArrayList<>();
        for (int i = 0; i < labels.length; i++) {
            l.add(new ValueLabel(labels[i], values[i]));
        }
        return l;
    }

    /**
     * Builds the view id name from a 0-based index. For example, index 0 with idName "Score" looks
     * up "txtScore1". getIdentifier returns 0 for an unknown name. A null result is logged and
     * returned, so callers must handle null.
     */
    public static TextView findPlayerTextView(View root, int index, String idName) {
        if (packageName == null)
            packageName = root.getContext().getPackageName();
        String id = "txt" + idName + (index+1);
        TextView txt = root.findViewById(root.getResources().getIdentifier(id, "id", packageName));
        if (txt == null) {
            Log.e(Constants.LOG_TAG, "TextView not found " + id);
        }
        return txt;
    }
}
