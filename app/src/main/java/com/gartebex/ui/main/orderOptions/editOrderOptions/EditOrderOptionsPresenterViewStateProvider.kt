/*
 * Gives Moxy a new EditOrderOptionsViewState, through which the presenter's viewState calls reach
 * the fragment.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `EditOrderOptionsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return EditOrderOptionsViewState()
    }
}
