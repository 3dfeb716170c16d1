package com.gartebex.ui.main.orderCreation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan

import com.gartebex.client.milleniumtashkent.R

/**
 * Draws the next-arrow icon at the bottom of the line, lifted by half of the font descent.
 */
class NextArrowSpan internal constructor(context: Context) : ImageSpan(context, R.drawable.ic_next_arrow_client, DynamicDrawableSpan.ALIGN_BOTTOM) {

    /**
     * The icon's bottom is placed at the line's bottom, then lifted by half the font descent to
     * sit nearer the baseline.
     */
    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        with(canvas) {
            // Save and restore keep the translation from shifting text drawn after this span.
            save()
            val fontMetrics = paint.fontMetricsInt
            // Example: bottom 40, bounds bottom 24, descent 8 gives 40 - 24 - 4 = 12.
            val tranY = bottom - drawable.bounds.bottom - fontMetrics.descent / 2
            translate(x, tranY.toFloat())
            drawable.draw(this)
            restore()
        }
    }
}
