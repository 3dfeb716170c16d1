// Stand-in for Google Maps (com.google.android.gms.maps); no services app on these machines.
package com.google.android.gms.maps;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * A map without tiles: it keeps the camera and what is drawn on it (markers, lines, circles) and draws these
 * on a plain background. Camera changes are told to the camera listeners afterwards on the main thread
 * (move started, move, idle), as the real map does, while the map's fragment is attached; dragging the map
 * moves the camera, tapping a marker calls the marker listener.
 */
public final class GoogleMap {
    private static final float MIN_ZOOM = 2f;
    private static final float MAX_ZOOM = 21f;
    private static final double TILE_DP = 256.0;

    private final View view;
    private final Fragment fragment;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private final List<Polyline> polylines = new ArrayList<>();
    private final List<Circle> circles = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CameraPosition camera = new CameraPosition(new LatLng(0, 0), MIN_ZOOM, 0f, 0f);
    int paddingLeft;
    int paddingTop;
    int paddingRight;
    int paddingBottom;
    private boolean cameraNotificationPending;
    private OnCameraMoveStartedListener cameraMoveStartedListener;
    private OnCameraMoveListener cameraMoveListener;
    private OnCameraIdleListener cameraIdleListener;
    private OnMarkerClickListener markerClickListener;
    private OnInfoWindowClickListener infoWindowClickListener;

    public interface CancelableCallback {
        void onFinish();

        void onCancel();
    }

    public interface OnCameraMoveStartedListener {
        int REASON_GESTURE = 1;
        int REASON_API_ANIMATION = 2;
        int REASON_DEVELOPER_ANIMATION = 3;

        void onCameraMoveStarted(int reason);
    }

    public interface OnCameraMoveListener {
        void onCameraMove();
    }

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnMapLoadedCallback {
        void onMapLoaded();
    }

    GoogleMap(View view, Fragment fragment) {
        this.view = view;
        this.fragment = fragment;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] marker = new Marker[1];
        marker[0] = new Marker(options, view::invalidate, () -> {
            markers.remove(marker[0]);
            view.invalidate();
        });
        markers.add(marker[0]);
        view.invalidate();
        return marker[0];
    }

    public Polyline addPolyline(PolylineOptions options) {
        Polyline[] polyline = new Polyline[1];
        polyline[0] = new Polyline(options, view::invalidate, () -> {
            polylines.remove(polyline[0]);
            view.invalidate();
        });
        polylines.add(polyline[0]);
        view.invalidate();
        return polyline[0];
    }

    public Circle addCircle(CircleOptions options) {
        Circle[] circle = new Circle[1];
        circle[0] = new Circle(options, () -> {
            circles.remove(circle[0]);
            view.invalidate();
        });
        circles.add(circle[0]);
        view.invalidate();
        return circle[0];
    }

    /** Removes every marker, line and circle. */
    public void clear() {
        markers.clear();
        polylines.clear();
        circles.clear();
        view.invalidate();
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    /**
     * This is fixed here, whereas the library's maximum can vary with the place and map type
     * shown.
     */
    public float getMaxZoomLevel() {
        return MAX_ZOOM;
    }

    public float getMinZoomLevel() {
        return MIN_ZOOM;
    }

    public Projection getProjection() {
        return new Projection(this);
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** The camera goes there at once; the listeners hear of it afterwards. */
    public void moveCamera(CameraUpdate update) {
        // Listeners always get REASON_DEVELOPER_ANIMATION, even for the centring on a tapped
        // marker in tap, where the library reports REASON_API_ANIMATION.
        setCamera(update.change.apply(this, camera));
        notifyCameraChange(OnCameraMoveStartedListener.REASON_DEVELOPER_ANIMATION);
    }

    /** No animation: the camera goes there at once, as with moveCamera. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /**
     * The duration is ignored and onFinish always follows, even if another move comes first; the
     * library calls onCancel when an animation is interrupted.
     */
    public void animateCamera(CameraUpdate update, int durationMs, CancelableCallback callback) {
        moveCamera(update);
        if (callback != null) {
            mainHandler.post(callback::onFinish);
        }
    }

    /** Space at the map's edges: the camera target is the centre of the rest. */
    public void setPadding(int left, int top, int right, int bottom) {
        paddingLeft = left;
        paddingTop = top;
        paddingRight = right;
        paddingBottom = bottom;
        view.invalidate();
    }

    public void setOnCameraMoveStartedListener(OnCameraMoveStartedListener listener) {
        cameraMoveStartedListener = listener;
    }

    public void setOnCameraMoveListener(OnCameraMoveListener listener) {
        cameraMoveListener = listener;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        cameraIdleListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    /** No info windows are shown by this map, so the listener is kept but not called. */
    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        infoWindowClickListener = listener;
    }

    /** There are no tiles to wait for: the callback follows on the main thread. */
    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        if (callback != null) {
            mainHandler.post(callback::onMapLoaded);
        }
    }

    private void setCamera(CameraPosition position) {
        float zoom = Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, position.zoom));
        camera = new CameraPosition(position.target != null ? position.target : camera.target, zoom,
                position.tilt, position.bearing);
        view.invalidate();
    }

    private void notifyCameraChange(int reason) {
        // All moves made before the posted call runs share one start, move and idle, with the
        // first move's reason. The library instead calls onCameraMove repeatedly while the camera
        // moves and calls idle once it stops.
        if (cameraNotificationPending) {
            return;
        }
        cameraNotificationPending = true;
        mainHandler.post(() -> {
            cameraNotificationPending = false;
            // Once the fragment is detached, all listeners are skipped, so a move made then is
            // never reported.
            if (!fragment.isAdded()) return;
            if (cameraMoveStartedListener != null) cameraMoveStartedListener.onCameraMoveStarted(reason);
            if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
            if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
        });
    }

    // Web Mercator: the world is 256 dp wide at zoom 0 and doubles with each zoom level.

    double worldSize(float zoom) {
        return TILE_DP * view.getResources().getDisplayMetrics().density * Math.pow(2, zoom);
    }

    static double worldX(LatLng point, double worldSize) {
        return (point.longitude + 180.0) / 360.0 * worldSize;
    }

    static double worldY(LatLng point, double worldSize) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize;
    }

    static LatLng latLng(double x, double y, double worldSize) {
        double longitude = x / worldSize * 360.0 - 180.0;
        double latitude = Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y / worldSize))));
        return new LatLng(latitude, longitude);
    }

    int contentWidth() {
        return Math.max(0, view.getWidth() - paddingLeft - paddingRight);
    }

    int contentHeight() {
        return Math.max(0, view.getHeight() - paddingTop - paddingBottom);
    }

    /** The camera that shows the bounds in a width by height box: centred on them, at the largest zoom that fits. */
    CameraPosition fit(LatLngBounds bounds, int width, int height, CameraPosition current) {
        double world0 = worldSize(0f);
        double west = worldX(bounds.southwest, world0);
        double east = worldX(bounds.northeast, world0);
        if (east < west) {
            east += world0;
        }
        double north = worldY(bounds.northeast, world0);
        double south = worldY(bounds.southwest, world0);
        LatLng center = latLng((west + east) / 2, (north + south) / 2, world0);
        float zoom;
        // Without a size, the library throws IllegalStateException for a bounds update; here the
        // camera only moves to the centre and keeps its current zoom.
        if (width > 0 && height > 0) {
            double zoomX = east > west ? Math.log(width / (east - west)) / Math.log(2) : MAX_ZOOM;
            double zoomY = south > north ? Math.log(height / (south - north)) / Math.log(2) : MAX_ZOOM;
            zoom = (float) Math.min(zoomX, zoomY);
        } else {
            // The map has no size yet: only the centre can be set.
            zoom = current.zoom;
        }
        return new CameraPosition(center, zoom, current.tilt, current.bearing);
    }

    void draw(Canvas canvas) {
        canvas.drawColor(Color.rgb(232, 228, 218));
        Projection projection = getProjection();
        float density = view.getResources().getDisplayMetrics().density;
        double metersPerPixel = 2 * Math.PI * 6378137.0 / worldSize(camera.zoom);
        // Overlays are stacked as circles, then lines, then markers, each kind in the order added,
        // not by z-index as in the library.
        for (Circle circle : circles) {
            Point center = projection.toScreenLocation(circle.getCenter());
            float radius = (float) (circle.getRadius()
                    / (metersPerPixel * Math.cos(Math.toRadians(circle.getCenter().latitude))));
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(circle.getFillColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(circle.getStrokeWidth());
            paint.setColor(circle.getStrokeColor());
            canvas.drawCircle(center.x, center.y, radius, paint);
        }
        paint.setStyle(Paint.Style.STROKE);
        for (Polyline polyline : polylines) {
            List<LatLng> points = polyline.getPoints();
            Path path = new Path();
            for (int i = 0; i < points.size(); i++) {
                Point point = projection.toScreenLocation(points.get(i));
                if (i == 0) path.moveTo(point.x, point.y); else path.lineTo(point.x, point.y);
            }
            paint.setStrokeWidth(polyline.getWidth());
            paint.setColor(polyline.getColor());
            canvas.drawPath(path, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        for (Marker marker : markers) {
            if (!marker.isVisible() || marker.getPosition() == null) {
                continue;
            }
            RectF bounds = markerBounds(marker, projection, density);
            paint.setAlpha((int) (marker.getAlpha() * 255));
            Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
            if (bitmap != null) {
                canvas.drawBitmap(bitmap, null, bounds, paint);
            } else {
                // The default marker: a red dot.
                paint.setColor(Color.RED);
                paint.setAlpha((int) (marker.getAlpha() * 255));
                canvas.drawOval(bounds, paint);
            }
            paint.setAlpha(255);
        }
    }

    private RectF markerBounds(Marker marker, Projection projection, float density) {
        Point point = projection.toScreenLocation(marker.getPosition());
        Bitmap bitmap = marker.getIcon() != null ? marker.getIcon().getBitmap() : null;
        // A marker without an icon is a 24 dp red dot here, unlike the library's red pin.
        float width = bitmap != null ? bitmap.getWidth() : 24 * density;
        float height = bitmap != null ? bitmap.getHeight() : 24 * density;
        float left = point.x - marker.getAnchorU() * width;
        float top = point.y - marker.getAnchorV() * height;
        return new RectF(left, top, left + width, top + height);
    }

    /** Dragging: the camera follows the finger by dx, dy pixels. */
    void scrollBy(float dx, float dy, boolean first) {
        if (first && cameraMoveStartedListener != null) {
            cameraMoveStartedListener.onCameraMoveStarted(OnCameraMoveStartedListener.REASON_GESTURE);
        }
        double worldSize = worldSize(camera.zoom);
        LatLng target = latLng(worldX(camera.target, worldSize) - dx, worldY(camera.target, worldSize) - dy, worldSize);
        setCamera(new CameraPosition(target, camera.zoom, camera.tilt, camera.bearing));
        if (cameraMoveListener != null) cameraMoveListener.onCameraMove();
    }

    void scrollEnded() {
        if (cameraIdleListener != null) cameraIdleListener.onCameraIdle();
    }

    /** A tap: the topmost visible marker under it goes to the marker listener, which may leave it to the map (centre on it). */
    void tap(float x, float y) {
        Projection projection = getProjection();
        float density = view.getResources().getDisplayMetrics().density;
        // The last-added marker wins whatever its z-index, and the default handling only centres
        // on it, while the library also opens its info window.
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker marker = markers.get(i);
            if (marker.isVisible() && marker.getPosition() != null
                    && markerBounds(marker, projection, density).contains(x, y)) {
                if (markerClickListener == null || !markerClickListener.onMarkerClick(marker)) {
                    animateCamera(CameraUpdateFactory.newLatLng(marker.getPosition()));
                }
                return;
            }
        }
    }
}
