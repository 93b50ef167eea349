/*
 * A compact counter with minus and plus buttons around a number shown in a text view. The text
 * view itself holds the value, so getValue reads it back from the text. Each button click adds -1
 * or 1 through add, which never lets the value drop below zero. The starting value comes from the
 * value XML attribute and defaults to 0.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.SmallNumberPickerBinding;

public class SmallNumberPicker extends FrameLayout {

    SmallNumberPickerBinding binding;


    public SmallNumberPicker(final Context context) {
        super(context);
        init(context, null);
    }

    public SmallNumberPicker(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SmallNumberPicker(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(final Context context, final AttributeSet attrs) {
        // Attaches the inflated layout to this FrameLayout (true), so the binding's views become
        // its children.
        binding = SmallNumberPickerBinding.inflate(LayoutInflater.from(context), this, true);
        binding.btnLess.setOnClickListener(view -> add(-1));
        binding.btnMore.setOnClickListener(view -> add(1));

        // When built from code, attrs is null and the attribute lookup falls back to the default
        // 0.
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.SmallNumberPicker, 0, 0);

        // The value attribute is read as the starting value.
        setValue(a.getInt(R.styleable.SmallNumberPicker_value, 0));

        // TypedArray must be recycled after use.
        a.recycle();
    }

    /**
     * Empty text counts as 0. Any other non-numeric text makes Integer.parseInt throw.
     */
    public int getValue() {
        String value = String.valueOf(binding.txtValue.getText());
        return value.isEmpty() ? 0 : Integer.parseInt(value);
    }

    public void setValue(int value) {
        binding.txtValue.setText(String.valueOf(value));
    }

    /**
     * There is a floor of zero but no upper bound. For example, at 0 a minus click computes -1,
     * which is rejected, so the value stays 0.
     */
    private void add(int diff) {
        int number = getValue() + diff;
        if (number >= 0) {
            setValue(number);
        }
    }
}
