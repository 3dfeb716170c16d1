/*
 * Sorts a fling by the longer axis of travel between its down and up points and calls the matching
 * NavigationCallback method.
 */
package com.gartebex.countries

import android.view.GestureDetector
import android.view.MotionEvent
import kotlin.math.abs

/**
 * Turns a fling into the direction it mostly went and tells the callback.
 */
class FlingGestureListener(private val callback: NavigationCallback) : GestureDetector.SimpleOnGestureListener() {

    interface NavigationCallback {
        fun slideChatMessageLeft()
        fun slideChatMessageRight()
        fun slideChatMessageUp()
        fun slideChatMessageDown()
    }

    /**
     * Returning true claims the touch, so the fling that follows reaches onFling.
     */
    override fun onDown(e: MotionEvent): Boolean = true

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        if (e1 == null) return false
        val dx = e2.x - e1.x
        val dy = e2.y - e1.y
        // A move of dx -120, dy 40 goes left; dx 30, dy -90 goes up; equal distances count as
        // vertical.
        when {
            abs(dx) > abs(dy) && dx < 0 -> callback.slideChatMessageLeft()
            abs(dx) > abs(dy) -> callback.slideChatMessageRight()
            dy < 0 -> callback.slideChatMessageUp()
            else -> callback.slideChatMessageDown()
        }
        return true
    }
}
