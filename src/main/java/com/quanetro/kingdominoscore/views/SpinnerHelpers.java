/*
 * Shortcuts that let spinners work with ValueLabel items by their value rather than by position.
 * An item that is not a ValueLabel is compared as itself.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.widget.Adapter;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.models.ValueLabel;

import java.util.List;

public class SpinnerHelpers {
    public static void setAdapter(Context context, Spinner spinner, List<ValueLabel> list) {
        spinner.setAdapter(new ArrayAdapter<>(context, R.layout.support_simple_spinner_dropdown_item, list));
    }

    /**
     * The unchecked cast means the caller's T must match the stored value type, or the assignment
     * at the call site throws ClassCastException. With no selection, getSelectedItem gives null.
     */
    @SuppressWarnings("unchecked")
    public static <T> T getSelectedValue(Spinner spinner) {
        return (T) getItemValue(spinner.getSelectedItem());
    }

    /**
     * The loop does not stop at a match, so with duplicate values the last matching item is
     * selected. With no match, the selection is left unchanged. A null value matches only null
     * item values.
     */
    public static void setSelectedValue(Spinner spinner, Object value) {
        Adapter adapter = spinner.getAdapter();
        for (int i=0; i<adapter.getCount(); i++) {
            Object itemValue = getItemValue(adapter.getItem(i));
            if ((itemValue == null && value == null) || (itemValue != null && itemValue.equals(value))) {
                spinner.setSelection(i);
            }
        }
    }

    private static Object getItemValue(Object item) {
        return item instanceof ValueLabel ? ((ValueLabel)item).getValue() : item;
    }
}
