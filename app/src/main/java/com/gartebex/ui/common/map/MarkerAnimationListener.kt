/*
 * Fades a Google Maps marker by copying each animated value into its alpha; the animator must
 * produce Float values.
 */
package com.gartebex.ui.common.map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.Marker

class MarkerAnimationListener(val marker: Marker) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        marker.setAlpha(animator.animatedValue as Float)
    }
}
