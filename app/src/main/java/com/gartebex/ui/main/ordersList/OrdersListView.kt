/*
 * Screen contract for the orders list; by default a re-attached view is sent the latest showOrders
 * call again.
 */
package com.gartebex.ui.main.ordersList

import com.gartebex.models.ui.ShortOrderInfo
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OrdersListView : MvpView {
    fun showOrders(orders: List<ShortOrderInfo>, onItemClick: (ShortOrderInfo) -> Unit)
    /**
     * SkipStrategy keeps stopRefreshing out of the saved state, so a re-attached view never
     * receives it.
     */
    @StateStrategyType(value = SkipStrategy::class)
    fun stopRefreshing()
}
