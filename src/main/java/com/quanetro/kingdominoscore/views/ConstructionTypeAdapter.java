/*
 * Shows each ConstructionTypes value as a row in a list or spinner. A fresh
 * ConstructionScoreBinding is inflated for every row. Both getView and getDropDownView go through
 * getCustomView, which hands the drawing to the static bind. GameBoardTileViewHolder also calls
 * bind directly to draw a construction badge on a town tile. bind uses TileHelper to find the tile
 * type a construction relates to. It shows a colour swatch only for a known type, and it shows the
 * point value from getPoints with a tower or knight icon where one applies.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quanetro.kingdominoscore.databinding.ConstructionScoreBinding;
import com.quanetro.kingdominoscore.models.ConstructionTypes;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.TileTypes;
import com.quanetro.kingdominoscore.services.TileHelper;

public class ConstructionTypeAdapter extends ArrayAdapter<ConstructionTypes> {
    /**
     * getCustomView indexes into this array by position, so it must be the same array that was
     * passed to the superclass.
     */
    private final ConstructionTypes[] constructionTypes;
    private final GameOptions gameOptions;
    public ConstructionTypeAdapter(GameOptions gameOptions, Context context, int textViewResourceId,
                                   ConstructionTypes[] constructionTypes) {
        super(context, textViewResourceId, constructionTypes);
        this.gameOptions = gameOptions;
        this.constructionTypes = constructionTypes;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, convertView, parent);
    }

    /**
     * convertView is ignored and a new row is inflated on every call, so a recycled row's
     * visibility state never carries over.
     */
    private View getCustomView(int position, View convertView, ViewGroup parent) {
        ConstructionScoreBinding binding = ConstructionScoreBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        ConstructionTypes constructionType = constructionTypes[position];
        bind(gameOptions, binding, constructionType);
        return binding.getRoot();
    }

    /**
     * Static, so it can draw any ConstructionScoreBinding without an adapter. The swatch and its
     * border are hidden when getRelatedTileTypes returns unknown.
     */
    public static void bind(GameOptions gameOptions, ConstructionScoreBinding binding, ConstructionTypes constructionType) {
        TileTypes tileType = TileHelper.getRelatedTileTypes(constructionType);
        if (tileType == TileTypes.unknown) {
            binding.txtTerritoryColor.setVisibility(View.GONE);
            binding.txtTerritoryColorBorder.setVisibility(View.GONE);
        } else {
            binding.txtTerritoryColor.setBackgroundResource(ResourceHelpers.getColorFromLabel(gameOptions, tileType));
            binding.txtTerritoryColor.setVisibility(View.VISIBLE);
            binding.txtTerritoryColorBorder.setVisibility(View.VISIBLE);
        }
        // The separator appears only when something follows the number. For OnePointPerTower the
        // row reads "1", separator, tower icon. For a plain ThreePoints the row shows only "3".
        binding.txtSep.setVisibility(constructionType == ConstructionTypes.OnePointPerTower ||
                constructionType == ConstructionTypes.OnePointPerMeeple ||
                tileType != TileTypes.unknown
                ? View.VISIBLE
                : View.GONE);
        // txtName holds the point value, not a name. For example, TwoPointsPerWheat shows "2".
        binding.txtName.setText(String.valueOf(getPoints(constructionType)));
        binding.imgTower.setVisibility(constructionType == ConstructionTypes.OnePointPerTower ? View.VISIBLE : View.GONE);
        binding.imgKnight.setVisibility(constructionType == ConstructionTypes.OnePointPerMeeple ? View.VISIBLE : View.GONE);
    }

    /**
     * Any value not listed, such as a None value if the enum has one, falls to default and yields
     * 0.
     */
    private static int getPoints(ConstructionTypes constructionType){
        switch (constructionType) {
            case TwoPoints:
            case TwoPointsPerGold:
            case TwoPointsPerTown:
            case TwoPointsPerSwamp:
            case TwoPointsPerWheat:
            case TwoPointsPerWater:
            case TwoPointsPerForest:
            case TwoPointsPerPrairie:
                return 2;
            case ThreePoints:
                return 3;
            case FivePoints:
                return 5;
            case OnePointPerTower:
            case OnePointPerMeeple:
                return 1;
            default:
                return 0;
        }
    }
}
