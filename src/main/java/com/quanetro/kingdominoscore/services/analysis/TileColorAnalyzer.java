/*
 * Classifies a photographed tile by sampling pixels along a square ring inset from the image edges
 * and converting each one to HSV. Points are filtered by keepPoint, then each kept point and the
 * per-channel median of all kept points are mapped to a TileTypes value. The mapping uses one of
 * two threshold tables, chosen by options.isKingDominoOrigins(). The median's type becomes the
 * result, and the per-point types supply the confidence ratio and a percentage breakdown. The
 * class keeps no state between calls.
 */
package com.quanetro.kingdominoscore.services.analysis;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.quanetro.kingdominoscore.models.GameOptions;
import com.quanetro.kingdominoscore.models.TileTypeAnalysisResult;
import com.quanetro.kingdominoscore.models.TileTypes;

import java.util.ArrayList;
import java.util.Arrays;

public class TileColorAnalyzer {

    /**
     * Pixel spacing between consecutive sampled points along each side of the ring.
     */
    private static final int IMAGE_POINT_DELTA = 5;

    /**
     * When no sampled point passes keepPoint the tile is unknown with confidence 0. Otherwise
     * confidence is the share of kept points whose own type equals the type of the median colour.
     */
    public TileTypeAnalysisResult getTileTypeFromBitmap(GameOptions options, Bitmap bmp) {
        ArrayList<Point> points = GetPoints(bmp.getWidth(), bmp.getHeight());
        ArrayList<TileTypes> tileTypes = new ArrayList<>();

        // Sized for every sampled point, but only the first index entries are filled, so they are
        // trimmed with Arrays.copyOf before the medians are taken.
        final float[] hues = new float[points.size()];
        final float[] sats = new float[points.size()];
        final float[] vals = new float[points.size()];
        int index = 0;
        for (Point point : points) {
            int colorIntValue = bmp.getPixel(point.X, point.Y);
            float[] hsv = new float[3];
            Color.colorToHSV(colorIntValue, hsv);
            float hue = hsv[0];
            float sat = hsv[1];
            float val = hsv[2];

            if (keepPoint(options, sat, val)) {
                hues[index] = hue;
                sats[index] = sat;
                vals[index] = val;
                index++;
                tileTypes.add(getTileType(options, hue, sat, val));
            }
        }

        if (index == 0) {
            return new TileTypeAnalysisResult(TileTypes.unknown, 0, "");
        }

        // Each channel's median is taken on its own, so the resulting HSV triple need not match
        // any single sampled pixel.
        float resultHue = GetMedian(Arrays.copyOf(hues, index));
        float resultSaturation = GetMedian(Arrays.copyOf(sats, index));
        float resultBrightness = GetMedian(Arrays.copyOf(vals, index));
        final TileTypes tileType = getTileType(options, resultHue, resultSaturation, resultBrightness);
        // tileTypes.size() equals index, which is above zero here, so the division is defined;
        // e.g. 30 of 40 kept points matching gives 0.75.
        float confidence = (float)getSameTileTypeCount(tileTypes, tileType) / tileTypes.size();
        String confidenceComment = getConfidenceComment(tileTypes);

        return new TileTypeAnalysisResult(tileType, confidence, confidenceComment);
    }

    // Outside King Domino Origins, bright points with low saturation are ignored
    private boolean keepPoint(GameOptions options, float saturation, float brigthness) {
        if (options.isKingDominoOrigins()) {
            return true;
        } else {
            // A point is kept if it is dark (below 0.7) or saturated (0.6 or more); e.g.
            // saturation 0.3 with brightness 0.9 is dropped.
            return brigthness < 0.7 || saturation >= 0.6;
        }
    }

    private TileTypes getTileType(GameOptions options, float h, float s, float v) {
        if (options.isKingDominoOrigins())
            return getTileTypeForKdo(h, s, v);
        else
            return getTileTypeForLaCour(h, s, v);
    }

    private TileTypes getTileTypeForKdo(float h, float s, float v) {
        // Hue is in degrees and saturation and value in 0..1, as produced by Color.colorToHSV.
        // Branches are tested in order and the first match wins, so overlaps go to the earlier
        // rule; e.g. h=45, s=0.9, v=0.75 fails the three gold rules and becomes wheat.
        if (h <= 50 && v <= 0.45f && s > 0.2f && s <= 0.8f)
            return TileTypes.gold;
        else if (h > 51 && v <= 0.4f && s <= 0.38f)
            return TileTypes.gold;
        else if (h > 170 && v <= 0.4f && s <= 0.5f)
            return TileTypes.gold;
        else if (h > 40 && h <= 50 && s > 0.85f && v > 0.7f)
            return TileTypes.wheat;
        else if (h > 35 && h <= 70 && v > 0.5f && v <= 0.78f && s > 0.58f)
            return TileTypes.prairie;
        else if (h > 50 && h <= 70 && s > 0.58f && v > 0.35f && v <= 0.5f)
            return TileTypes.prairie;
        else if (h > 71 && h <= 100 && s > 0.4f && s <= 0.8f && v > 0.6f && v <= 0.9f)
            return TileTypes.prairie;
        else if (h > 50 && h <= 70 && v > 0.76f)
            return TileTypes.wheat;
        else if (h > 30 && h <= 50 && s > 0.80f && v > 0.65f)
            return TileTypes.wheat;
        else if (h > 30 && h <= 50 && s > 0.80f && v > 0.5f && v <= 0.8f)
            return TileTypes.wheat;
        else if (h > 59 && h <= 170 && s > 0.38f && s <= 0.80f && v <= 0.6f)
            return TileTypes.forest;
        else if (h > 10 && h <= 35 && s > 0.35f && s <= 0.92f && v <= 0.70f)
            return TileTypes.swamp;
        else if (h <= 70 && v > 0.6f && s <= 0.4f)
            return TileTypes.water;
        else if (h > 180 && v > 0.6f && s <= 0.6f)
            return TileTypes.water;
        else
            return TileTypes.unknown;
    }

    private TileTypes getTileTypeForLaCour(float h, float s, float v) {
        // The prairie boundary is a line: minimum brightness falls as hue rises, e.g. 0.655 -
        // 0.00337*100 = 0.318 at h=100 and about 0.453 at h=60.
        if (h > 55 && h <= 120 && v >= -0.00337f * h + 0.655f)
            return TileTypes.prairie;
        else if (h > 30 && h <= 110 && v <= 0.6f && s > 0.3f && s <= 0.7f)
            return TileTypes.forest;
        else if (h > 25 && h <= 55 && s > 0.8f)
            return TileTypes.wheat;
        else if (h > 25 && h <= 55 && s > 0.45f && v > 0.3f)
            return TileTypes.wheat;
        else if (h >= 0 && h <= 20 && v >= 0.3f && v <= 0.85f && s > 0.45f && s <= 0.85f)
            return TileTypes.town;
        else if (h > 0 && h <= 40 && v <= 0.45f && s <= 0.65f)
            return TileTypes.gold;
        else if (h > 240 && h <= 350 && v <= 0.3f)
            return TileTypes.gold;
        else if (h > 160 && h <= 250)
            return TileTypes.water;
        else if (h > 15 && h <= 80 && v > 0.29f && s <= 0.3f)
            return TileTypes.swamp;
        else if (h > 15 && h <= 38 && s <= 0.5)
            return TileTypes.swamp;
        else if (h > 20 && h <= 25 && s > 0.55f && s <= 0.65f && v > 0.5f && v <= 0.7f)
            return TileTypes.swamp;
        else
            return TileTypes.unknown;
    }

    // Returns the median value (sorts the array in place)
    static float GetMedian(float[] t) {
        // For an even length this picks the upper of the two middle values, e.g. index 2 of 4.
        Arrays.sort(t);
        return t[t.length / 2];
    }

    static int getSameTileTypeCount(ArrayList<TileTypes> tileTypes, TileTypes tileType) {
        int count = 0;
        for (TileTypes t : tileTypes)
            if (t == tileType)
                count++;
        return count;
    }

    static String getConfidenceComment(ArrayList<TileTypes> tileTypes) {
        StringBuilder sb = new StringBuilder();
        int total = tileTypes.size();
        // Lines follow enum declaration order, and only types seen at least once are written, so
        // an empty list never divides by zero. Integer division truncates, e.g. 1 of 3 gives 33,
        // so the percentages can total under 100.
        for (TileTypes tileType : TileTypes.values()) {
            int count = getSameTileTypeCount(tileTypes, tileType);
            if (count > 0) {
                sb.append(tileType.name());
                sb.append(": ");
                sb.append(count * 100 / total);
                sb.append("%\r\n");
            }
        }
        return sb.toString();
    }

    // Samples points along a square border inset from the image edges
    private ArrayList<Point> GetPoints(int width, int height) {
        ArrayList<Point> points = new ArrayList<>();

        // The inset is width/14 and is applied to both axes; e.g. a 140x140 image gives start 10
        // and last points 130, so the top row samples x = 10, 15, …, 130.
        int start = width / 14;
        int lastWidthPoint = width - start;
        int lastHeightPoint = height - start;

        int step = IMAGE_POINT_DELTA;

        for (int x = start; x <= lastWidthPoint; x += step) {
            points.add(new Point(x, start));
        }

        for (int y = start; y <= lastHeightPoint; y += step) {
            points.add(new Point(start, y));
        }

        // The bottom and right runs begin one step in and stop one step short, so they skip the
        // point at each end of their run.
        for (int x = start + step; x <= lastWidthPoint - step; x += step) {
            points.add(new Point(x, lastHeightPoint));
        }

        for (int y = start + step; y <= lastHeightPoint - step; y += step) {
            points.add(new Point(lastWidthPoint, y));
        }
        return points;
    }

    /**
     * Immutable pixel coordinate used only for sampling.
     */
    private static class Point {
        public final int X;
        public final int Y;

        public Point(int x, int y) {
            X = x;
            Y = y;
        }
    }
}
