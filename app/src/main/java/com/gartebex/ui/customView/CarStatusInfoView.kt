/*
 * Frame layout that inflates the car status info layout into itself when constructed, so that
 * layout's views become its children.
 */
package com.gartebex.ui.customView

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.gartebex.client.milleniumtashkent.R

class CarStatusInfoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, R.layout.view_car_status_info, this)
    }
}
