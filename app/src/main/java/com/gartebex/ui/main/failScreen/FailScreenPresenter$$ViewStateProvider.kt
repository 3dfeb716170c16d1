/*
 * Gives Moxy a new FailScreenViewState on every getViewState call, to buffer view commands.
 */
package com.gartebex.ui.main.failScreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FailScreenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return FailScreenViewState()
    }
}
