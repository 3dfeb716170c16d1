/*
 * Supplies a new OrderProlongationViewState whenever Moxy asks, giving the presenter its command
 * queue.
 */
package com.gartebex.ui.main.orderProlongation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderProlongationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderProlongationViewState()
    }
}
