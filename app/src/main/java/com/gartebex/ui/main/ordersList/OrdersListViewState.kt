/*
 * Queues the orders screen's view calls and forwards them to attached OrdersListViews. The two
 * commands use different strategies, so they behave differently when no view is attached.
 */
package com.gartebex.ui.main.ordersList

import com.gartebex.models.ui.ShortOrderInfo
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class OrdersListViewState : MvpViewState<OrdersListView>(), OrdersListView {
    private fun run(command: ViewCommand<OrdersListView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showOrders(orders: List<ShortOrderInfo>, onItemClick: (ShortOrderInfo) -> Unit) = run(ShowOrdersCommand(orders, onItemClick))
    override fun stopRefreshing() = run(StopRefreshingCommand())
    /**
     * The click callback is stored with the list, so a view that reattaches receives both again
     * and its rows stay clickable.
     */
    class ShowOrdersCommand(val orders: List<ShortOrderInfo>, val onItemClick: (ShortOrderInfo) -> Unit) : ViewCommand<OrdersListView>("showOrders", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrdersListView) = view.showOrders(orders, onItemClick)
    }
    /**
     * SkipStrategy stores nothing, so a stop sent while no view is attached is dropped rather than
     * replayed.
     */
    class StopRefreshingCommand : ViewCommand<OrdersListView>("stopRefreshing", SkipStrategy::class.java) {
        override fun apply(view: OrdersListView) = view.stopRefreshing()
    }
}
