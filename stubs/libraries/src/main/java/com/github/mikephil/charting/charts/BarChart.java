// Stand-in for MPAndroidChart (com.github.mikephil.charting), not served by any registry: only the bar chart parts the bonus history uses.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;

/**
 * A plain bar chart view: the bars (stacked ones segment by segment, negative values below zero) inside the
 * view-port offsets, the x range from the x axis and the y range from the left axis where they are set, else
 * from the data. A tap selects the bar under it (a second tap clears it) and the marker is drawn at its top.
 * Axes, grid, legend, description and value labels are not drawn; it does not zoom.
 */
public class BarChart extends View {
    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float offsetLeft;
    private float offsetTop;
    private float offsetRight;
    private float offsetBottom;
    private String noDataText = "No chart data available.";
    private boolean drawMarkers = true;
    private BarData data;
    private IMarker marker;
    private Highlight highlight;
    private OnChartValueSelectedListener selectionListener;
    private float phaseX = 1f;
    private float phaseY = 1f;
    private float downX;
    private float downY;

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BarChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        textPaint.setColor(Color.rgb(247, 189, 51));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** Fixed space, in pixels, between the view's edges and the bars. */
    public void setViewPortOffsets(float left, float top, float right, float bottom) {
        offsetLeft = left;
        offsetTop = top;
        offsetRight = right;
        offsetBottom = bottom;
        invalidate();
    }

    /** This chart does not zoom: the scale settings change nothing. */
    public void setScaleEnabled(boolean enabled) {
    }

    public void setScaleXEnabled(boolean enabled) {
    }

    public void setScaleYEnabled(boolean enabled) {
    }

    public void setPinchZoom(boolean enabled) {
    }

    /** The text shown while there is no data. */
    public void setNoDataText(String text) {
        noDataText = text;
    }

    public void setDrawMarkers(boolean enabled) {
        drawMarkers = enabled;
    }

    public void setMarker(IMarker marker) {
        this.marker = marker;
    }

    public IMarker getMarker() {
        return marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        selectionListener = listener;
    }

    public void setData(BarData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public BarData getData() {
        return data;
    }

    /** Drops the data and the selection. */
    public void clear() {
        data = null;
        highlight = null;
        invalidate();
    }

    /** Grows the bars from left to right over xMillis and from zero to full height over yMillis. */
    public void animateXY(int xMillis, int yMillis) {
        animatePhase(xMillis, true);
        animatePhase(yMillis, false);
    }

    private void animatePhase(int millis, boolean x) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(millis);
        animator.addUpdateListener(a -> {
            if (x) {
                phaseX = (float) a.getAnimatedValue();
            } else {
                phaseY = (float) a.getAnimatedValue();
            }
            invalidate();
        });
        animator.start();
    }

    /** Selects the value (null clears the selection); the listener hears of it when callListener is true. */
    public void highlightValue(Highlight h, boolean callListener) {
        Entry entry = h == null || data == null ? null : data.getEntryForHighlight(h);
        highlight = entry == null ? null : h;
        if (callListener && selectionListener != null) {
            if (highlight == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    private float minX() {
        return xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin() - data.getBarWidth() / 2f;
    }

    private float maxX() {
        return xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax() + data.getBarWidth() / 2f;
    }

    private float minY() {
        return axisLeft.isAxisMinCustom() ? axisLeft.getAxisMinimum() : data.getYMin();
    }

    private float maxY() {
        return axisLeft.isAxisMaxCustom() ? axisLeft.getAxisMaximum() : data.getYMax();
    }

    private float pixelX(float x) {
        float range = maxX() - minX();
        return offsetLeft + (range == 0f ? 0.5f : (x - minX()) / range) * (getWidth() - offsetLeft - offsetRight);
    }

    private float pixelY(float y) {
        float range = maxY() - minY();
        return getHeight() - offsetBottom - (range == 0f ? 0.5f : (y - minY()) / range) * (getHeight() - offsetTop - offsetBottom);
    }

    private float[] segments(BarEntry entry) {
        return entry.isStacked() ? entry.getYVals() : new float[]{entry.getY()};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null) {
            if (noDataText != null && !noDataText.isEmpty()) {
                canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            }
            return;
        }
        float halfWidth = (pixelX(data.getBarWidth()) - pixelX(0f)) / 2f;
        Float markerX = null;
        Float markerY = null;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            BarDataSet set = data.getDataSetByIndex(s);
            int count = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 0; i < count; i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = pixelX(entry.getX());
                float[] values = segments(entry);
                float positive = 0f;
                float negative = 0f;
                for (int k = 0; k < values.length; k++) {
                    float from = values[k] >= 0 ? positive : negative;
                    float to = from + values[k] * phaseY;
                    if (values[k] >= 0) positive = to; else negative = to;
                    float top = pixelY(Math.max(from, to));
                    float bottom = pixelY(Math.min(from, to));
                    GradientColor gradient = set.getGradientColor(k);
                    if (gradient != null) {
                        barPaint.setShader(new LinearGradient(0f, top, 0f, bottom,
                                gradient.getStartColor(), gradient.getEndColor(), Shader.TileMode.CLAMP));
                    } else {
                        barPaint.setShader(null);
                        barPaint.setColor(set.getColor());
                    }
                    canvas.drawRect(center - halfWidth, top, center + halfWidth, bottom, barPaint);
                    if (highlight != null && highlight.getDataSetIndex() == s && highlight.getX() == entry.getX()
                            && (highlight.getStackIndex() == k || (!highlight.isStacked() && k == 0))) {
                        markerX = center;
                        markerY = pixelY(values[k] >= 0 ? Math.max(from, to) : Math.min(from, to));
                    }
                }
            }
        }
        if (drawMarkers && marker != null && markerX != null) {
            marker.refreshContent(data.getEntryForHighlight(highlight), highlight);
            marker.draw(canvas, markerX, markerY);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
            if (Math.abs(event.getX() - downX) <= slop && Math.abs(event.getY() - downY) <= slop) {
                Highlight h = highlightAt(event.getX(), event.getY());
                highlightValue(h != null && h.equalTo(highlight) ? null : h, true);
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /** The bar segment under the point; the nearest segment of the bar when the point is above or below it. */
    private Highlight highlightAt(float px, float py) {
        float halfWidth = (pixelX(data.getBarWidth()) - pixelX(0f)) / 2f;
        for (int s = 0; s < data.getDataSetCount(); s++) {
            for (BarEntry entry : data.getDataSetByIndex(s).getValues()) {
                float center = pixelX(entry.getX());
                if (px < center - halfWidth || px > center + halfWidth) {
                    continue;
                }
                float[] values = segments(entry);
                int best = 0;
                float bestDistance = Float.MAX_VALUE;
                float positive = 0f;
                float negative = 0f;
                for (int k = 0; k < values.length; k++) {
                    float from = values[k] >= 0 ? positive : negative;
                    float to = from + values[k];
                    if (values[k] >= 0) positive = to; else negative = to;
                    float top = pixelY(Math.max(from, to));
                    float bottom = pixelY(Math.min(from, to));
                    float distance = py < top ? top - py : py > bottom ? py - bottom : 0f;
                    if (distance < bestDistance) {
                        bestDistance = distance;
                        best = k;
                    }
                }
                return entry.isStacked() ? new Highlight(entry.getX(), values[best], s, best)
                        : new Highlight(entry.getX(), entry.getY(), s);
            }
        }
        // A point beside every bar gives null here, so a tap in the gap between bars clears the
        // selection; MPAndroidChart instead selects the bar nearest in x, within the chart's
        // maximum highlight distance.
        return null;
    }
}
