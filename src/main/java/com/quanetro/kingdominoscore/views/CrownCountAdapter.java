/*
 * Shows a crown count as up to three icon slots. Each icon is fire in KingDomino Origins mode and
 * a crown otherwise. getView and getDropDownView both inflate a fresh row through getCustomView,
 * so the icon choice is read from gameOptions on every call.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.CrownCountBinding;
import com.quanetro.kingdominoscore.models.GameOptions;

import java.util.ArrayList;

public class CrownCountAdapter extends ArrayAdapter<Integer> {
    private final ArrayList<Integer> crownCountList;
    private final GameOptions gameOptions;
    public CrownCountAdapter(GameOptions gameOptions, Context context, int textViewResourceId,
                             ArrayList<Integer> crownCountList) {
        super(context, textViewResourceId, crownCountList);
        this.gameOptions = gameOptions;
        this.crownCountList = crownCountList;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getCustomView(position, parent);
    }

    private View getCustomView(int position, ViewGroup parent) {
        int crownIcon = this.gameOptions.isKingDominoOrigins() ? R.drawable.ic_fire : R.drawable.ic_crown;
        CrownCountBinding binding = CrownCountBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );

        Integer crownCount = crownCountList.get(position);
        binding.imgCrown1.setImageResource(crownIcon);
        // INVISIBLE keeps each slot's space, so rows stay aligned. A count of 2 shows the first
        // two slots and hides the third. Counts above 3 still show only three icons, and 0 or a
        // negative count shows none. A null list entry would throw when unboxed.
        binding.imgCrown1.setVisibility(crownCount > 0 ? View.VISIBLE : View.INVISIBLE);
        binding.imgCrown2.setImageResource(crownIcon);
        binding.imgCrown2.setVisibility(crownCount > 1? View.VISIBLE : View.INVISIBLE);
        binding.imgCrown3.setImageResource(crownIcon);
        binding.imgCrown3.setVisibility(crownCount > 2 ? View.VISIBLE : View.INVISIBLE);

        return binding.getRoot();
    }
}
