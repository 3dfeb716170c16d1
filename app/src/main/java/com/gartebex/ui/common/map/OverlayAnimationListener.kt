/*
 * Fades an osmdroid marker by setting its alpha from each Float animation value, then invalidates
 * the fragment's osmMapView so the change is redrawn. With no fragment view, only the alpha
 * changes.
 */
package com.gartebex.ui.common.map

import android.animation.ValueAnimator
import com.gartebex.client.milleniumtashkent.R
import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Marker

class OverlayAnimationListener(val marker: Marker, val fragment: OsmMapFragment): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        marker.setAlpha(animation.animatedValue as Float)
        fragment.view?.findViewById<MapView>(R.id.osmMapView)?.invalidate()
    }
}
