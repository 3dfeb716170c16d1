/*
 * Turns a swipe-to-refresh gesture into the presenter's onRefresh, which reloads active tickets
 * and restarts history.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

class OrdersRefreshListener(private val fragment: MyOrdersFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.presenter.onRefresh()
    }
}
