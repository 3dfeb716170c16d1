package com.gartebex.ui.main.ordersList

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh reloads the orders; the presenter is read at refresh time.
 */
class OrdersListRefreshAction(private val fragment: OrdersListFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter.refreshOrders()
    }
}
