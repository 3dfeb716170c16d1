// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: only the bar chart parts the bonus history uses.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.highlight.Highlight;

import java.util.Arrays;
import java.util.List;

/** The data sets a bar chart shows. */
public class BarData {
    private final List<BarDataSet> dataSets;
    private final float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    /** The bar width in x units (1 is the whole gap between neighbouring x values). */
    public float getBarWidth() {
        return barWidth;
    }

    public float getXMin() {
        float min = Float.MAX_VALUE;
        for (BarDataSet set : dataSets) for (BarEntry e : set.getValues()) min = Math.min(min, e.getX());
        return min;
    }

    public float getXMax() {
        float max = -Float.MAX_VALUE;
        for (BarDataSet set : dataSets) for (BarEntry e : set.getValues()) max = Math.max(max, e.getX());
        return max;
    }

    /** The lowest bar end (zero or below). */
    public float getYMin() {
        float min = 0f;
        for (BarDataSet set : dataSets) for (BarEntry e : set.getValues()) min = Math.min(min, -e.getNegativeSum());
        return min;
    }

    /** The highest bar end (zero or above). */
    public float getYMax() {
        float max = 0f;
        for (BarDataSet set : dataSets) for (BarEntry e : set.getValues()) max = Math.max(max, e.getPositiveSum());
        return max;
    }

    /** The entry the highlight points at, or null. */
    public Entry getEntryForHighlight(Highlight highlight) {
        if (highlight.getDataSetIndex() >= dataSets.size()) {
            return null;
        }
        for (BarEntry e : dataSets.get(highlight.getDataSetIndex()).getValues()) {
            if (e.getX() == highlight.getX()) {
                return e;
            }
        }
        return null;
    }
}
