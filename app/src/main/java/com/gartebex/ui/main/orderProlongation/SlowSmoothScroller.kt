/*
 * Makes smooth scrolls slower by fixing the speed at 100 ms per inch, e.g. about 0.21 ms per pixel
 * at 480 dpi.
 */
package com.gartebex.ui.main.orderProlongation

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

class SlowSmoothScroller(context: Context) : LinearSmoothScroller(context) {

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return SPEED_IN_MILLIS_PER_ONE_INCH / displayMetrics.densityDpi
    }

    companion object {
        private const val SPEED_IN_MILLIS_PER_ONE_INCH = 100f
    }
}
