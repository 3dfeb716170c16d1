/*
 * Builds the marker bitmap in pixels scaled by screen density, sized to fit both the disc and the
 * label.
 */
package com.gartebex.countries

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

/**
 * A pickup point's marker: a white disc ringed in the point's colour, its label below it.
 */
object MarkerIconFactory {

    @JvmStatic
    fun createMarkerIcon(context: Context, label: String?, strokeColor: Int?): Bitmap {
        val density = context.resources.displayMetrics.density
        val disc = 24 * density
        val stroke = 3 * density
        val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = Color.BLACK
            textSize = 12 * density
            textAlign = Paint.Align.CENTER
        }
        val text = label.orEmpty()
        // At density 2 the disc is 48 px and the text 24 px. A 60 px label gives width 62, and
        // height 48 + 33.6 rounded down plus 2, which is 83.
        val width = maxOf(disc, textPaint.measureText(text)).toInt() + 2
        val height = (disc + if (text.isEmpty()) 0f else textPaint.textSize * 1.4f).toInt() + 2
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val cx = width / 2f
        val cy = disc / 2f
        // Radius disc/2 - stroke/2 puts the ring's centre line half a stroke inside the edge, so
        // the whole stroke stays on the disc.
        canvas.drawCircle(cx, cy, disc / 2 - stroke / 2, Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE })
        canvas.drawCircle(cx, cy, disc / 2 - stroke / 2, Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            strokeWidth = stroke
            // A null colour draws a transparent ring, which leaves only the white disc.
            color = strokeColor ?: Color.TRANSPARENT
        })
        if (text.isNotEmpty()) canvas.drawText(text, cx, disc + textPaint.textSize, textPaint)
        return bitmap
    }
}
