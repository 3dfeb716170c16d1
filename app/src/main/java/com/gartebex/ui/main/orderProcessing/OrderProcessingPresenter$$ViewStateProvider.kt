/*
 * Gives Moxy a new OrderProcessingViewState each time getViewState is called.
 */
package com.gartebex.ui.main.orderProcessing

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `OrderProcessingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderProcessingViewState()
    }
}
