/*
 * Shows each scoring quest in a spinner as a picture instead of text. Each ValueLabel's value is
 * parsed as an int and mapped to a quest drawable by getQuestDrawableId. The closed spinner and
 * its dropdown rows both come from getCustomView, so they look the same. A value that matches no
 * quest hides the picture area.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.QuestSpinnerDropdownItemBinding;
import com.quanetro.kingdominoscore.models.GameQuests;
import com.quanetro.kingdominoscore.models.ValueLabel;

import java.util.List;

/**
 * Adapter used to display scoring quests as spinner item
 */

public class GameQuestAdapter extends ArrayAdapter<ValueLabel> {
    /**
     * The same list given to the super constructor; positions passed to getCustomView index into
     * it directly.
     */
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
     * Inflates a new row on every call and does not attach it to parent (false), because the
     * spinner adds the returned view itself.
     */
    private View getCustomView(int position, ViewGroup parent) {
        QuestSpinnerDropdownItemBinding itemBinding =
                QuestSpinnerDropdownItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);

        // Each value must be an integer string, or Integer.parseInt throws NumberFormatException;
        // the label half of the ValueLabel is not used here.
        int id = getQuestDrawableId(Integer.parseInt(values.get(position).getValue()));
        // getQuestDrawableId returns -1 when no quest matches, so any value it does not know falls
        // to the else branch.
        if (id >= 0) {
            // The quest drawable is set as the background of the text view, not as its text.
            itemBinding.txtSpinnerItem.setBackgroundResource(id);
        }
        else {
            // GONE rather than INVISIBLE, so the frame and background views take no space when
            // there is no picture to show.
            itemBinding.tileFrame.setVisibility(View.GONE);
            itemBinding.txtBackground.setVisibility(View.GONE);
        }

        return itemBinding.getRoot();
    }

    /**
     * Public and static, so other views can map a quest value to its icon without an adapter. Case
     * labels must be compile-time constants, so each GameQuests field used here is one. For
     * example, KINGDOM_CORNER_GOLD yields the cornered-gold drawable, and a value outside the
     * seventeen listed quests yields -1.
     */
    public static int getQuestDrawableId(int value) {
        switch (value) {
            case GameQuests.KINGDOM_CORNER_WHEAT: return R.drawable.ic_aog_quest_cornered_wheat;
            case GameQuests.KINGDOM_CORNER_PRAIRIE: return R.drawable.ic_aog_quest_cornered_prairie;
            case GameQuests.KINGDOM_CORNER_FOREST: return R.drawable.ic_aog_quest_cornered_forest;
            case GameQuests.KINGDOM_CORNER_WATER: return R.drawable.ic_aog_quest_cornered_water;
            case GameQuests.KINGDOM_CORNER_SWAMP: return R.drawable.ic_aog_quest_cornered_swamp;
            case GameQuests.KINGDOM_CORNER_GOLD: return R.drawable.ic_aog_quest_cornered_gold;
            case GameQuests.PROXIMITY_WHEAT: return R.drawable.ic_aog_quest_proximity_wheat;
            case GameQuests.PROXIMITY_PRAIRIE: return R.drawable.ic_aog_quest_proximity_prairie;
            case GameQuests.PROXIMITY_FOREST: return R.drawable.ic_aog_quest_proximity_forest;
            case GameQuests.PROXIMITY_WATER: return R.drawable.ic_aog_quest_proximity_water;
            case GameQuests.PROXIMITY_SWAMP: return R.drawable.ic_aog_quest_proximity_swamp;
            case GameQuests.PROXIMITY_GOLD: return R.drawable.ic_aog_quest_proximity_gold;
            case GameQuests.FULL_DOMAIN: return R.drawable.ic_aog_quest_full_domain;
            case GameQuests.CENTERED_CASTLE: return R.drawable.ic_aog_quest_centered_castle;
            case GameQuests.CORNERED_CASTLE: return R.drawable.ic_aog_quest_cornered_castle;
            case GameQuests.ALIGNED_CROWNS: return R.drawable.ic_aog_quest_aligned_crowns;
            case GameQuests.DOMAIN_WITHOUT_CROWN: return R.drawable.ic_aog_quest_domain_wo_crown;
            default: return -1;
        }
    }
}
