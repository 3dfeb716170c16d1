package com.gartebex.ui.common.map

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.g_2

class MarkerAnimationListener(val marker: g_2) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values; any other type throws ClassCastException.
        marker.d(animator.animatedValue as Float)
    }
}
