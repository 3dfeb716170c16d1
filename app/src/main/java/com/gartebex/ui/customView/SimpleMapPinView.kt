/*
 * A FrameLayout that only inflates a fixed pin layout into itself and keeps no state or methods.
 */
package com.gartebex.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.gartebex.client.milleniumtashkent.R

/** Pin of the map search: */
class SimpleMapPinView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        // Attaching to this makes the layout's views its children.
        inflate(context, R.layout.view_simple_map_pin, this)
    }
}
