// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: only the bar chart parts the bonus history uses.
package com.github.mikephil.charting.data;

/** A bar; a stacked bar has several values (positive ones stack up from zero, negative ones down), y is their sum. */
public class BarEntry extends Entry {
    private float[] yVals;

    public BarEntry(float x, float[] vals, Object data) {
        super(x, sum(vals), data);
        this.yVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        if (vals != null) {
            for (float v : vals) {
                sum += v;
            }
        }
        return sum;
    }

    public float[] getYVals() {
        return yVals;
    }

    public boolean isStacked() {
        return yVals != null;
    }

    public float getPositiveSum() {
        float sum = 0f;
        for (float v : isStacked() ? yVals : new float[]{getY()}) {
            if (v > 0) sum += v;
        }
        return sum;
    }

    public float getNegativeSum() {
        float sum = 0f;
        for (float v : isStacked() ? yVals : new float[]{getY()}) {
            if (v < 0) sum -= v;
        }
        return sum;
    }
}
