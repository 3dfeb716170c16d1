// Stand-in for Google Maps (com.google.android.gms.maps.model); no services app on these machines.
package com.google.android.gms.maps.model;

/** A circle on the map. */
public final class Circle {
    private final CircleOptions options;
    private final Runnable removed;

    /** Stand-in only: made by GoogleMap.addCircle, which drops the circle on removed. */
    public Circle(CircleOptions options, Runnable removed) {
        this.options = options;
        this.removed = removed;
    }

    public void remove() {
        removed.run();
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public int getFillColor() {
        return options.getFillColor();
    }
}
