/*
 * Lets the user reorder address rows by dragging them up or down, and reports each step of the
 * movement to the adapter. Swiping and long-press dragging are both off, so a drag begins only
 * when the host calls startDrag on the ItemTouchHelper built with this callback.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses.touch

import android.graphics.Canvas
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchCallback(
    private val adapter: AddressAdapter
): ItemTouchHelper.Callback() {
    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        return ItemTouchHelper.Callback.makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
    }

    override fun onChildDrawOver(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder?,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        if (viewHolder == null) return
        ItemTouchHelper.Callback.getDefaultUIUtil()
            .onDrawOver(
                c,
                recyclerView,
                viewHolder.itemView,
                dX,
                dY,
                actionState,
                isCurrentlyActive
            )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        // Called for each position the dragged row passes. Returning true tells ItemTouchHelper
        // the move was accepted, so it keeps dragging from the new position.
        adapter.onItemMove(source.adapterPosition, target.adapterPosition)
        return true
    }

    override fun isItemViewSwipeEnabled(): Boolean {
        return false
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {

    }

    override fun isLongPressDragEnabled(): Boolean {
        return false
    }
}
