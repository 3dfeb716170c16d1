/*
 * Hands Moxy the view state for OrderCompletionPresenter, through which the presenter's viewState
 * calls reach the attached view.
 */
package com.gartebex.ui.main.orderCompletion

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Each call returns a new OrderCompletionViewState.
 */
class `OrderCompletionPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderCompletionViewState()
    }
}
