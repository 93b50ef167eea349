package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.QuestSpinnerDropdownItemBinding;
import com.quanetro.kingdominoscore.models.ValueLabel;

import java.util.List;

/**
 * Adapter used to display scoring quests as spinner item
 */

public class GameQuestAdapter extends ArrayAdapter<ValueLabel> {
    private final List<ValueLabel> values;

    public GameQuestAdapter(Context context, int textViewResourceId, List<ValueLabel> values) {
        super(context, textViewResourceId, values);
        this.values = values;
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
     * Inflates a new row on every call and ignores the recycled view, so the closed spinner and
     * its dropdown use the same layout.
     */
    private View getCustomView(int position, ViewGroup parent) {
        QuestSpinnerDropdownItemBinding itemBinding =
                QuestSpinnerDropdownItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Item values must be numeric strings, or parseInt throws. Numbers outside 1 to 17 hide
        // the tile frame and background instead of showing an image.
        int id = getQuestDrawableId(Integer.parseInt(values.get(position).getValue()));
        if (id >= 0) {
            itemBinding.txtSpinnerItem.setBackgroundResource(id);
        }
        else {
            itemBinding.tileFrame.setVisibility(View.GONE);
            itemBinding.txtBackground.setVisibility(View.GONE);
        }

        return itemBinding.getRoot();
    }

    /**
     * Maps a quest number 1 to 17 to its drawable. Any other number returns -1, which callers
     * check with id >= 0.
     */
    public static int getQuestDrawableId(int value) {
        switch (value) {
            case 1: return R.drawable.ic_aog_quest_cornered_wheat;
            case 2: return R.drawable.ic_aog_quest_cornered_prairie;
            case 3: return R.drawable.ic_aog_quest_cornered_forest;
            case 4: return R.drawable.ic_aog_quest_cornered_water;
            case 5: return R.drawable.ic_aog_quest_cornered_swamp;
            case 6: return R.drawable.ic_aog_quest_cornered_gold;
            case 7: return R.drawable.ic_aog_quest_proximity_wheat;
            case 8: return R.drawable.ic_aog_quest_proximity_prairie;
            case 9: return R.drawable.ic_aog_quest_proximity_forest;
            case 10: return R.drawable.ic_aog_quest_proximity_water;
            case 11: return R.drawable.ic_aog_quest_proximity_swamp;
            case 12: return R.drawable.ic_aog_quest_proximity_gold;
            case 13: return R.drawable.ic_aog_quest_full_domain;
            case 14: return R.drawable.ic_aog_quest_centered_castle;
            case 15: return R.drawable.ic_aog_quest_cornered_castle;
            case 16: return R.drawable.ic_aog_quest_aligned_crowns;
            case 17: return R.drawable.ic_aog_quest_domain_wo_crown;
            default: return -1;
        }
    }
}
