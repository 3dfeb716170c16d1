/*
 * Supplies a new OrderWaitingViewState whenever Moxy asks, giving the presenter its command queue.
 */
package com.gartebex.ui.main.orderWaitingScreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderWaitingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderWaitingViewState()
    }
}
