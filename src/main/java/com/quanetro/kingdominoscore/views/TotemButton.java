/*
 * A toggleable tile chip that shows a territory colour swatch and a point value. Clicking it flips
 * the checked state only while it is clickable. A checked chip is fully opaque, and an unchecked
 * one is drawn at 30% alpha. The tile type, points, clickability and checked state can all come
 * from XML attributes or from the setters.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.quanetro.kingdominoscore.R;
import com.quanetro.kingdominoscore.databinding.TotemButtonBinding;
import com.quanetro.kingdominoscore.models.TileTypes;

public class TotemButton extends FrameLayout {

    /**
     * Holds the name of a TileTypes constant, as passed to setTileType.
     */
    private String mTileType;
    private int mPoints = 0;
    private boolean mIsChecked = false;
    private boolean mIsClickable = true;

    /**
     * Inflated in init before any setter runs. Every setter writes through this binding, so it
     * must exist first.
     */
    TotemButtonBinding binding;

    public TotemButton(final Context context) {
        super(context);
        init(context, null, 0);
    }

    public TotemButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public TotemButton(final Context context, final AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    private void init(final Context context, final AttributeSet attrs, int defStyle) {
        binding = TotemButtonBinding.inflate(LayoutInflater.from(context), this, true);
        // The listener is on the inflated root, so the toggle still responds while mIsClickable is
        // false. It just changes nothing.
        binding.getRoot().setOnClickListener(view -> {
            if (mIsClickable) {
                setIsChecked(!getIsChecked());
            }
        });

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.TotemButton, defStyle, 0);

        // A view made in code has no tile type until setTileType is called.
        String tileType = a.getString(R.styleable.TotemButton_tileType);
        // Only set when the XML gives a value, since TileTypes.valueOf cannot take null.
        if (tileType != null) {
            setTileType(tileType);
        }
        setPoints(a.getInt(R.styleable.TotemButton_points, 0));
        setIsClickable(a.getBoolean(R.styleable.TotemButton_isClickable, true));
        // Runs last so the alpha matches the initial checked state. Without the attribute, the
        // button starts at 0.3 alpha.
        setIsChecked(a.getBoolean(R.styleable.TotemButton_isChecked, false));

        a.recycle();
    }

    /**
     * The name is stored before the lookup. TileTypes.valueOf throws IllegalArgumentException for
     * a name that is not a constant.
     */
    public void setTileType(String tileType) {
        mTileType = tileType;

        TileTypes type = TileTypes.valueOf(tileType);
        // Always uses the Origins colours (true), whatever the current game options.
        int colorRes = ResourceHelpers.getColorFromLabel(true, type);
        binding.txtTerritoryColor.setBackgroundResource(colorRes);
    }

    public String getTileType() {
        return mTileType;
    }

    public void setPoints(int points) {
        mPoints = points;
        binding.txtAreaScore.setText(String.valueOf(points));
    }

    public int getPoints() {
        return mPoints;
    }

    public void setIsChecked(boolean value) {
        mIsChecked = value;
        binding.getRoot().setAlpha(value ? 1.0f : 0.3f);
    }

    public boolean getIsChecked() {
        return mIsChecked;
    }

    /**
     * Only gates the toggle in the click listener. The button still receives clicks.
     */
    public void setIsClickable(boolean value)
    {
        mIsClickable = value;
    }

    public boolean getIsClickable() {
        return mIsClickable;
    }
}
