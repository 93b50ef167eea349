/*
 * Shows each tile type in a spinner as its territory name next to a colour swatch. Both the name
 * and the colour come from ResourceHelpers and follow the given GameOptions, so the rows switch
 * wording and colours in Origins mode.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quanetro.kingdominoscore.databinding.TiletypeBinding;
import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.TileTypes;

import java.util.ArrayList;

/**
 * Adapter used to display tile type as spinner item
 */

public class TileTypeAdapter extends ArrayAdapter<TileTypes> {

    /**
     * Read on every row build, so a change to its Origins flag shows up when rows are next drawn.
     */
    private final GameOptions gameOptions;
    private final ArrayList<TileTypes> tileTypes;

    public TileTypeAdapter(GameOptions gameOptions, Context context, int textViewResourceId, ArrayList<TileTypes> list) {
        super(context, textViewResourceId, list);
        this.gameOptions = gameOptions;
        this.tileTypes = list;
    }

    @Override
    public View getDropDownView(int position, View cnvtView, ViewGroup prnt) {
        return getCustomView(position, prnt);
    }

    @Override
    public View getView(int pos, View cnvtView, ViewGroup prnt) {
        return getCustomView(pos, prnt);
    }

    /**
     * Builds a fresh row each call. The label is taken from the row's own resources, so it matches
     * the row's context.
     */
    private View getCustomView(int position, ViewGroup parent) {
        TiletypeBinding binding = TiletypeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        TileTypes type = tileTypes.get(position);
        String label = ResourceHelpers.getTerritoryLabel(gameOptions, binding.getRoot().getResources(), type);
        binding.txtTerritoryName.setText(label);

        int colorRes = ResourceHelpers.getColorFromLabel(gameOptions, type);
        binding.txtTerritoryColor.setBackgroundResource(colorRes);

        return binding.getRoot();
    }
}
