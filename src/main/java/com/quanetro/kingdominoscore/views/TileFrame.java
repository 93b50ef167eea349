/*
 * Draws a beveled border inside the view's padding: light lines on the top and left edges and dark
 * lines on the right and bottom. Both paints are built once in the constructor and reused on every
 * draw.
 */
package com.quanetro.kingdominoscore.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.quanetro.kingdominoscore.R;

/**
 * Custom view that draws a beveled border frame
 */

public class TileFrame extends View {

    /**
     * Stroke width in raw pixels, not scaled by screen density.
     */
    private static final float BORDER_SIZE = 6.0f;
    private final Paint lightPaint;
    private final Paint darkPaint;

    public TileFrame(Context context)
    {
        // Each shorter constructor chains down to the three-argument one, so the paints are always
        // set up.
        this(context, null);
    }

    public TileFrame(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public TileFrame(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);

        lightPaint = new Paint();
        lightPaint.setStyle(Paint.Style.STROKE);
        lightPaint.setColor(getResources().getColor(R.color.colorTileFrameLight));
        lightPaint.setStrokeWidth(BORDER_SIZE);

        darkPaint = new Paint();
        darkPaint.setStyle(Paint.Style.STROKE);
        darkPaint.setStrokeWidth(BORDER_SIZE);
        darkPaint.setColor(getResources().getColor(R.color.colorTileFrameDark));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int paddingLeft = getPaddingLeft();
        int paddingTop = getPaddingTop();
        int paddingRight = getPaddingRight();
        int paddingBottom = getPaddingBottom();

        // Strokes are centred on their line, so each line is offset by half the border to stay
        // inside the view. For example, with w=100 and no padding, the top light line runs at y=3
        // from x=0 to 94, and the right dark line runs at x=97 over the full height.
        int w = getWidth();
        int h = getHeight();

        // Light border on top and left, dark border on right and bottom
        canvas.drawLine(paddingLeft, paddingTop+(BORDER_SIZE/2), w-paddingRight-BORDER_SIZE, paddingTop+(BORDER_SIZE/2), lightPaint);
        // The top line stops BORDER_SIZE short of the right edge and the bottom line starts
        // BORDER_SIZE in from the left. This keeps each light stroke from overlapping a dark one
        // at the corners.
        canvas.drawLine(paddingLeft+(BORDER_SIZE/2), paddingTop, paddingLeft+(BORDER_SIZE/2), h-paddingBottom, lightPaint);
        canvas.drawLine(w-paddingRight-(BORDER_SIZE/2), paddingTop, w-paddingRight-(BORDER_SIZE/2), h-paddingBottom, darkPaint);
        canvas.drawLine(paddingLeft+BORDER_SIZE, h-paddingBottom-(BORDER_SIZE/2), w-paddingRight, h-paddingBottom-(BORDER_SIZE/2), darkPaint);
    }
}
