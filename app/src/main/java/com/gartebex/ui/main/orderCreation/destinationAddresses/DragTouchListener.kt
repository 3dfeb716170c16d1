/*
 * A touch listener for a row's drag handle: when a finger goes down it asks AddressesAdapter to
 * start dragging that row's holder.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Starts dragging the row as soon as its handle is touched. */
class DragTouchListener(
    private val adapter: AddressesAdapter,
    private val holder: RecyclerView.ViewHolder
) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) adapter.startDrag(holder)
        // Returning false leaves the event unconsumed, so other handlers still receive it.
        return false
    }
}
