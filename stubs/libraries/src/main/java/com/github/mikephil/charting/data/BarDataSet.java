// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: only the bar chart parts the bonus history uses.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import com.github.mikephil.charting.model.GradientColor;

import java.util.ArrayList;
import java.util.List;

/** The bars of one series and how they are painted. */
public class BarDataSet {
    private final List<BarEntry> entries;
    private final String label;
    private final int color = Color.rgb(140, 234, 255);
    private List<GradientColor> gradientColors;

    public BarDataSet(List<BarEntry> yVals, String label) {
        this.entries = yVals != null ? yVals : new ArrayList<>();
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return entries;
    }

    public int getEntryCount() {
        return entries.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    /** Value labels are not drawn by this stand-in whatever is set here. */
    public void setDrawValues(boolean enabled) {
    }

    public int getColor() {
        return color;
    }

    /** One gradient per stack segment (taken in turn); they replace the plain colour. */
    public void setGradientColors(List<GradientColor> gradientColors) {
        this.gradientColors = gradientColors;
    }

    /** The gradient for a stack segment, or null when the set has a plain colour. */
    public GradientColor getGradientColor(int index) {
        return gradientColors == null || gradientColors.isEmpty() ? null : gradientColors.get(index % gradientColors.size());
    }
}
