package com.gartebex.ui.main.oneScreenOrderCreation

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.style.ImageSpan

import com.gartebex.client.milleniumtashkent.R

/**
 * Draws the arrow itself so that it sits lifted off the bottom of the line.
 */
class ArrowImageSpan internal constructor(context: Context) :
    ImageSpan(context, R.drawable.ic_next_arrow_client, ALIGN_BOTTOM) {

    override fun draw(canvas: Canvas, text: CharSequence, start: Int, end: Int, x: Float, top: Int, y: Int, bottom: Int, paint: Paint) {
        val arrowDrawable = drawable
        // Save and restore keep the translate from shifting whatever is drawn after the span.
        canvas.save()
        // Lift the arrow by half of the font descent so it sits on the text line
        val transY = bottom - arrowDrawable.bounds.bottom - paint.fontMetricsInt.descent / 2
        canvas.translate(x, transY.toFloat())
        arrowDrawable.draw(canvas)
        canvas.restore()
    }
}
