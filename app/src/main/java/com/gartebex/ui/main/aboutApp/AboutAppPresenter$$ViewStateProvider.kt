/*
 * Gives Moxy a new AboutAppViewState on every request for an AboutAppPresenter view state.
 */
package com.gartebex.ui.main.aboutApp

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutAppPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return AboutAppViewState()
    }
}
