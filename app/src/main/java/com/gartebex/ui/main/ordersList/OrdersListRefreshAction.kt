/*
 * Forwards each swipe to refreshOrders on the presenter held by the given fragment; the listener
 * keeps no state of its own.
 */
package com.gartebex.ui.main.ordersList

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/** Pull-to-refresh reloads the orders; */
class OrdersListRefreshAction(private val fragment: OrdersListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter.refreshOrders()
    }
}
