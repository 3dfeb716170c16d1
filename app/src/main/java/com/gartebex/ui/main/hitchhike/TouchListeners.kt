/*
 * While a finger is down, stops the parent from intercepting the gesture and releases it on lift.
 * It returns false, so the view still handles the event itself.
 */
package com.gartebex.ui.main.hitchhike

import android.view.MotionEvent
import android.view.View

object TouchListeners {

    val consumeTouch = View.OnTouchListener { v, event ->
        v.parent?.requestDisallowInterceptTouchEvent(true)
        if (event.actionMasked == MotionEvent.ACTION_UP) v.parent?.requestDisallowInterceptTouchEvent(false)
        false
    }
}
