// Stand-in for Google Maps (com.google.android.gms.maps.model); no services app on these machines.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

/** A line on the map; a change redraws the map. */
public final class Polyline {
    private final Runnable changed;
    private final Runnable removed;
    private List<LatLng> points;
    private final int color;
    private final float width;

    /** Stand-in only: made by GoogleMap.addPolyline, which redraws on changed and drops the line on removed. */
    public Polyline(PolylineOptions options, Runnable changed, Runnable removed) {
        this.changed = changed;
        this.removed = removed;
        points = new ArrayList<>(options.getPoints());
        color = options.getColor();
        width = options.getWidth();
    }

    public void remove() {
        removed.run();
    }

    /** A copy of the points: a change to it shows after setPoints. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public void setPoints(List<LatLng> points) {
        this.points = new ArrayList<>(points);
        changed.run();
    }

    public int getColor() {
        return color;
    }

    public float getWidth() {
        return width;
    }
}
