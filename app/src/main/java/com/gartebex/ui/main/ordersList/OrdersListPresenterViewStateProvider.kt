/*
 * Moxy hook that gives OrdersListPresenter a new OrdersListViewState on each call.
 */
package com.gartebex.ui.main.ordersList

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrdersListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrdersListViewState()
    }
}
