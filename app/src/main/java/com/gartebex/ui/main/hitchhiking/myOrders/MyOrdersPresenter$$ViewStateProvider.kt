/*
 * Builds a new MyOrdersViewState on every getViewState call, used as the orders presenter's
 * viewState.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyOrdersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MyOrdersViewState()
    }
}
