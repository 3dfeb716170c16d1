// Stand-in for Google Maps (com.google.android.gms.maps.model); no services app on these machines.
package com.google.android.gms.maps.model;

/** A marker on the map; a change redraws the map. */
public final class Marker {
    private final Runnable changed;
    private final Runnable removed;
    private LatLng position;
    private final BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final String title;
    private boolean visible;
    private float alpha = 1f;
    private Object tag;

    /** Stand-in only: made by GoogleMap.addMarker, which redraws on changed and drops the marker on removed. */
    public Marker(MarkerOptions options, Runnable changed, Runnable removed) {
        this.changed = changed;
        this.removed = removed;
        position = options.getPosition();
        icon = options.getIcon();
        anchorU = options.getAnchorU();
        anchorV = options.getAnchorV();
        title = options.getTitle();
        visible = options.isVisible();
    }

    public void remove() {
        removed.run();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng latlng) {
        position = latlng;
        changed.run();
    }

    public String getTitle() {
        return title;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public float getAlpha() {
        return alpha;
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
        changed.run();
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        changed.run();
    }

    /** Stand-in only: the image (null for the default one). */
    public BitmapDescriptor getIcon() {
        return icon;
    }

    /** Stand-in only: the anchor's horizontal place in the image, 0..1. */
    public float getAnchorU() {
        return anchorU;
    }

    /** Stand-in only: the anchor's vertical place in the image, 0..1. */
    public float getAnchorV() {
        return anchorV;
    }
}
