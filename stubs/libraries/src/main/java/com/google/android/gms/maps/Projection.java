// Stand-in for Google Maps (com.google.android.gms.maps); no services app on these machines.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/** Screen pixels and map points for the camera at the time it was taken (Web Mercator, 256 dp tiles). */
public final class Projection {
    private final GoogleMap map;
    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final double targetX;
    private final double targetY;

    /**
     * Unlike Google Maps, this stub ignores the camera's tilt and bearing, so every conversion
     * uses a flat, north-up Mercator plane centred on the content area inside the padding.
     */
    Projection(GoogleMap map) {
        this.map = map;
        worldSize = map.worldSize(map.getCameraPosition().zoom);
        centerX = map.paddingLeft + map.contentWidth() / 2.0;
        centerY = map.paddingTop + map.contentHeight() / 2.0;
        targetX = GoogleMap.worldX(map.getCameraPosition().target, worldSize);
        targetY = GoogleMap.worldY(map.getCameraPosition().target, worldSize);
    }

    public Point toScreenLocation(LatLng location) {
        double dx = GoogleMap.worldX(location, worldSize) - targetX;
        // The shorter way round the world.
        if (dx > worldSize / 2) dx -= worldSize;
        if (dx < -worldSize / 2) dx += worldSize;
        return new Point((int) Math.round(centerX + dx),
                (int) Math.round(centerY + GoogleMap.worldY(location, worldSize) - targetY));
    }

    public LatLng fromScreenLocation(Point point) {
        return GoogleMap.latLng(targetX + point.x - centerX, targetY + point.y - centerY, worldSize);
    }

    public VisibleRegion getVisibleRegion() {
        int left = map.paddingLeft;
        int top = map.paddingTop;
        int right = left + map.contentWidth();
        int bottom = top + map.contentHeight();
        LatLng farLeft = fromScreenLocation(new Point(left, top));
        LatLng farRight = fromScreenLocation(new Point(right, top));
        LatLng nearLeft = fromScreenLocation(new Point(left, bottom));
        LatLng nearRight = fromScreenLocation(new Point(right, bottom));
        return new VisibleRegion(nearLeft, nearRight, farLeft, farRight,
                new LatLngBounds(nearLeft, farRight));
    }
}
