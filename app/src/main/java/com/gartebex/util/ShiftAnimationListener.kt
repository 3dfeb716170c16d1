package com.gartebex.util

import android.animation.ValueAnimator
import android.view.View

class ShiftAnimationListener(val view: View) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float, or this cast throws ClassCastException.
        view.translationY = animation.animatedValue as Float
        // Fades the view in over the first 300 ms of the animation.
        view.alpha = animation.currentPlayTime / 300F
    }

}
