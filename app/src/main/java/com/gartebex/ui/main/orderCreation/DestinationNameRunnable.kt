/*
 * Scrolls the destination TextView so that the clamped offset sits at its left edge when the first
 * line is wider than the padded width, and otherwise scrolls to 0. Does nothing without a fragment
 * view or a layout.
 */
package com.gartebex.ui.main.orderCreation

import android.widget.TextView

/** Runs once the destination text is laid out: */
internal class DestinationNameRunnable(
    private val view: TextView,
    private val fragment: OrderCreationMapFragment,
    private val position: Int
) : Runnable {
    override fun run() {
        if (fragment.view == null) return
        val layout = view.layout ?: return
        val offset = position.coerceIn(0, view.text.length)
        val x = layout.getPrimaryHorizontal(offset).toInt()
        val visibleWidth = view.width - view.totalPaddingLeft - view.totalPaddingRight
        view.scrollTo(if (layout.getLineWidth(0) > visibleWidth) x else 0, 0)
    }
}
