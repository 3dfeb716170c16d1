/*
 * Hands Moxy a new RatingViewState, the command buffer between RatingPresenter and its view.
 */
package com.gartebex.ui.main.rating

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `RatingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return RatingViewState()
    }
}
