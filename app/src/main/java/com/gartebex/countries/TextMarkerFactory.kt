/*
 * Draws a square bitmap holding a dark filled circle with white bold text centred in it.
 */
package com.gartebex.countries

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * A round map marker with a short text (a driver's number) in its middle.
 */
object TextMarkerFactory {

    @JvmStatic
    fun createBitmap(text: String, textSizePx: Int, context: Context?): Bitmap {
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.WHITE
            textSize = textSizePx.toFloat()
            textAlign = Paint.Align.CENTER
            isFakeBoldText = true
        }
        // The side is twice the larger of text width and text size; size 30 with 20 px of text
        // gives 60. It is at least 1 because a zero-sized bitmap cannot be created.
        val size = (maxOf(textPaint.measureText(text), textSizePx.toFloat()) * 2).toInt().coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val radius = size / 2f
        canvas.drawCircle(radius, radius, radius, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(33, 33, 33) })
        // Ascent is negative, so subtracting half of descent plus ascent centres the glyphs
        // vertically on the circle.
        canvas.drawText(text, radius, radius - (textPaint.descent() + textPaint.ascent()) / 2, textPaint)
        return bitmap
    }
}
