package com.gartebex.ui.main.orderOptions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

// Moxy finds this provider by its class name
class `RangeOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new RangeOptionsViewState on each call.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return RangeOptionsViewState()
    }
}
