/*
 * A custom View that draws a square grid of N×N stroked cells, centred in the content area. The
 * bands outside the square are filled with a mask colour. N comes from the columnCount XML
 * attribute or from setColumnCount, and the setter triggers a redraw.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quanetro.kingdominoscore.R;

public class GameGrid extends View {
    /**
     * The default of 5 applies when the view is built in code. init overwrites it from attributes.
     */
    private int mGridColCount = 5;
    private final Paint mMaskPaint;
    private final Paint mGridLinePaint;
    /**
     * The grid fills 95% of the shorter content side.
     */
    private static final float GRID_RATIO = 0.95f;

    public GameGrid(Context context) {
        this(context, null);
    }

    public GameGrid(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameGrid(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mGridLinePaint = new Paint();
        mGridLinePaint.setStyle(Paint.Style.STROKE);
        mGridLinePaint.setColor(getResources().getColor(R.color.colorPreviewGrid));

        mMaskPaint = new Paint();
        mMaskPaint.setStyle(Paint.Style.FILL);
        mMaskPaint.setColor(getResources().getColor(R.color.colorPreviewMask));

        init(attrs, defStyle);
    }

    public int getColumnCount() {
        return mGridColCount;
    }

    public void setColumnCount(int columnCount) {
        this.mGridColCount = columnCount;
        invalidate();
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Load attributes
        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.GameGrid, defStyle, 0);

        // If the attribute is absent, the count falls back to 5.
        this.mGridColCount = a.getInteger(R.styleable.GameGrid_columnCount, 5);
        a.recycle();
    }

    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        int contentWidth = getWidth() - paddingLeft - paddingRight;
        int contentHeight = getHeight() - paddingTop - paddingBottom;

        // Example: content of 400×600 gives 380 for the square side. With 5 columns each cell is
        // 76, the left offset is 10 and the top offset is 110, so all four mask bands are drawn.
        float mShowSize = Math.min(contentHeight, contentWidth) * GRID_RATIO;
        // The cast applies to mShowSize before the division, so integer division can leave the
        // cells a few pixels short of the square side. A column count of 0 throws
        // ArithmeticException.
        int mShowEachItemSize = (int) mShowSize / mGridColCount;
        int mShowLeft = (int) (contentWidth - mShowSize) / 2;
        int mShowTop = (int) (contentHeight - mShowSize) / 2;

        if (mShowTop > 0) {
            canvas.drawRect(0, 0, contentWidth, mShowTop, mMaskPaint);
            canvas.drawRect(0, mShowTop + mShowSize, contentWidth, contentHeight, mMaskPaint);
        }

        if (mShowLeft > 0) {
            canvas.drawRect(0, 0, mShowLeft, contentHeight, mMaskPaint);
            canvas.drawRect(mShowLeft + mShowSize, 0, contentWidth, contentHeight, mMaskPaint);
        }

        // Rows are j and columns are i. Each cell is stroked on its own, so shared edges are drawn
        // twice.
        for (int j = 0; j < mGridColCount; j++) {
            for (int i = 0; i < mGridColCount; i++) {
                canvas.drawRect(i * mShowEachItemSize + mShowLeft, j * mShowEachItemSize + mShowTop,
                        (i + 1) * mShowEachItemSize + mShowLeft, (j + 1) * mShowEachItemSize + mShowTop, mGridLinePaint);
            }
        }
    }
}
