// Stand-in for Google Maps (com.google.android.gms.maps); no services app on these machines.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.fragment.app.Fragment;

/** The view of SupportMapFragment: draws its GoogleMap and hands it drags and taps. */
final class MapSurfaceView extends View {
    final GoogleMap map;
    private final int touchSlop;
    private float lastX;
    private float lastY;
    private float downX;
    private float downY;
    private boolean dragging;

    MapSurfaceView(Context context, Fragment fragment) {
        super(context);
        map = new GoogleMap(this, fragment);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        map.draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = event.getX();
                downY = lastY = event.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean first = !dragging;
                if (dragging || Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragging = true;
                    map.scrollBy(event.getX() - lastX, event.getY() - lastY, first);
                    lastX = event.getX();
                    lastY = event.getY();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    map.scrollEnded();
                } else {
                    map.tap(event.getX(), event.getY());
                    performClick();
                }
                dragging = false;
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    map.scrollEnded();
                }
                dragging = false;
                return true;
            // Unlike Google Maps, which also zooms on pinch and double tap, this stub view only
            // pans with one-finger drags and taps; pointer-down and other multi-touch actions are
            // ignored.
            default:
                return true;
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
