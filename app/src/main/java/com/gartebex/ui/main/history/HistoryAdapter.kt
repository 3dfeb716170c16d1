/*
 * Binds a list of order summaries to history rows and forwards a tapped row's order to the
 * callback given at construction. setOrders only swaps the backing list, so the caller has to
 * notify the adapter afterwards for rows to redraw.
 */
package com.gartebex.ui.main.history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ShortOrderInfo
import com.gartebex.util.formatTime
import com.gartebex.util.onClick

/** Rows of the order history: time, pickup, last destination. */
class HistoryAdapter(
    private val onOrderClick: (ShortOrderInfo) -> Unit
) : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {

    private var orders: List<ShortOrderInfo> = emptyList()

    fun setOrders(orders: List<ShortOrderInfo>) {
        this.orders = orders
    }

    /**
     * A row's id is its order's id rather than its position.
     */
    override fun getItemId(position: Int): Long = orders[position].id

    override fun getItemCount(): Int = orders.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder =
        HistoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_history, parent, false))

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val order = orders[position]
        // The click handler is replaced on every bind because a recycled holder may now show a
        // different order.
        holder.itemView.onClick(OrderClickHandler(onOrderClick, order))
        // A null order time leaves the field empty; otherwise the parts returned by formatTime are
        // joined with single spaces.
        holder.timeTextView.text = order.orderTime?.formatTime(holder.itemView.context)?.toList()?.joinToString(" ") ?: ""
        holder.fromTextView.text = order.route.firstOrNull()?.address ?: ""
        // Example: a route of three stops shows the first as from and the third as to, and the
        // middle one nowhere. One stop hides the to field. Visibility is set in both branches
        // because holders are reused.
        if (order.route.size > 1) {
            holder.toTextView.visibility = View.VISIBLE
            holder.toTextView.text = order.route.last().address
        } else {
            holder.toTextView.visibility = View.GONE
        }
    }

    class HistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val timeTextView: TextView = view.findViewById(R.id.itemHistoryTimeTextView)
        val fromTextView: TextView = view.findViewById(R.id.itemHistoryFromTextView)
        val toTextView: TextView = view.findViewById(R.id.itemHistoryToTextView)
    }
}
