/*
 * Paints a circular area around a point on an osmdroid map. Callers set the centre and radius, and
 * each draw projects the centre to pixels, converts the radius in metres to pixels, then paints
 * fill, outline and icon in that order. Colours and stroke width are read from the
 * LocationCircleModel once, at construction. One Paint is reconfigured for the fill and the
 * outline on every draw.
 */
package com.gartebex.ui.common.map.radiusOverlay

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point

import androidx.core.content.ContextCompat

import com.gartebex.domain.model.LocationCircleModel
import com.gartebex.util.createBitmap

import org.osmdroid.util.GeoPoint

import org.osmdroid.views.MapView
import org.osmdroid.views.overlay.Overlay

/**
 * Draws a filled, outlined circle and a centred icon at the position given to setCenter. Nothing
 * is drawn while the position is null.
 */
class LocationRadiusOverlay(context: Context, locationRadius: LocationCircleModel) : Overlay() {

    /**
     * ARGB colours resolved once in init; the model fields are colour resource ids.
     */
    private val strokeColor: Int
    private val fillColor: Int

    private val circlePaint = Paint()
    private val bitmapPaint = Paint()
    /**
     * Null hides the whole overlay, icon included, while a radius of 10 or less hides only the
     * circle.
     */
    private var position: GeoPoint? = null
    private var radiusMeters: Int = 0
    /**
     * Converted to a bitmap once; stays null when getDrawable returns null, and then no icon is
     * drawn.
     */
    private val icon = ContextCompat.getDrawable(context, locationRadius.iconRes)?.let { it.createBitmap(null, null) }

    /**
     * Reused as the output Point that toPixels fills on each draw, so no Point is allocated per
     * frame.
     */
    private var screenCoords = Point()

    init {
        strokeColor = ContextCompat.getColor(context, locationRadius.strokeColor)
        fillColor = ContextCompat.getColor(context, locationRadius.fillColor)

        circlePaint.strokeWidth = locationRadius.strokeWidth
        circlePaint.color = strokeColor
        circlePaint.isAntiAlias = true
    }

    /**
     * No range check; values of 10 or below draw no circle.
     */
    fun setRadius(radiusMeters: Int) {
        this.radiusMeters = radiusMeters
    }

    fun setCenter(position: GeoPoint?) {
        this.position = position
    }

    override fun draw(canvas: Canvas, osmv: MapView, shadow: Boolean) {

        // The shadow pass draws nothing, so the circle and icon are painted once per normal pass.
        if (shadow) {
            return
        }

        val currentPosition = position ?: return

        val projection = osmv.projection

        screenCoords = projection.toPixels(currentPosition, screenCoords)

        // The circle is drawn only for values above 10 whose radius spans more than 8 pixels
        if (radiusMeters > 10) {
            // The conversion uses the map's scale at the equator, not at the centre's latitude.
            val circlePixelRadius = projection.metersToEquatorPixels(radiusMeters.toFloat())
            if (circlePixelRadius > 8f) {
                // Fill goes first with anti-aliasing off, so the outline drawn after it stays on
                // top.
                circlePaint.isAntiAlias = false
                circlePaint.color = fillColor
                circlePaint.style = Paint.Style.FILL
                canvas.drawCircle(screenCoords.x.toFloat(), screenCoords.y.toFloat(), circlePixelRadius, circlePaint)

                // The same Paint is reused, so each property the fill pass changed must be set
                // back here.
                circlePaint.isAntiAlias = true
                circlePaint.color = strokeColor
                circlePaint.style = Paint.Style.STROKE
                canvas.drawCircle(screenCoords.x.toFloat(), screenCoords.y.toFloat(), circlePixelRadius, circlePaint)
            }
        }

        // The icon is offset by half its size so its centre sits on the point; for example, a
        // 40×40 icon at (200,300) is drawn from (180,280), even when the circle is skipped.
        icon?.let {
                canvas.drawBitmap(
                    it,
                    (screenCoords.x - it.width / 2).toFloat(),
                    (screenCoords.y - it.height / 2).toFloat(),
                    bitmapPaint
                )
        }
    }

}
