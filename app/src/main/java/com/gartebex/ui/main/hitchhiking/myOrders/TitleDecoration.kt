/*
 * Reserves space above titled rows in getItemOffsets and draws the title text into that space in
 * onDraw. Both steps are keyed by adapter position.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Draws a section title above the rows whose adapter positions are keys of [listTitles]. */
class TitleDecoration(private val listTitles: HashMap<Int, String>) : RecyclerView.ItemDecoration() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (listTitles.containsKey(position)) outRect.top = titleHeight(view)
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            // Skips rows without a title, and detached rows whose position is -1.
            val title = listTitles[parent.getChildAdapterPosition(child)] ?: continue
            paint.textSize = titleHeight(child) / 2f
            paint.color = 0xFF757575.toInt()
            c.drawText(title, child.left + paint.textSize, child.top - paint.textSize / 2f, paint)
        }
    }

    /**
     * 40 dp in pixels. At density 2.75 that is 110 px, giving 55 px text drawn 27.5 px above the
     * row and 55 px in from its left edge.
     */
    private fun titleHeight(view: View): Int = (TITLE_HEIGHT_DP * view.resources.displayMetrics.density).toInt()

    companion object {
        private const val TITLE_HEIGHT_DP = 40
    }
}
