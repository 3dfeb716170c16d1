package com.gartebex.ui.main.hitchhike

import android.view.MotionEvent
import android.view.View

object TouchListeners {

    /**
     * Keeps the touches of a scrolling field inside the sheet for the field itself, so dragging
     * the text does not drag the sheet.
     */
    val consumeTouch = View.OnTouchListener { v, event ->
        v.parent?.requestDisallowInterceptTouchEvent(true)
        if (event.actionMasked == MotionEvent.ACTION_UP) v.parent?.requestDisallowInterceptTouchEvent(false)
        false
    }
}
