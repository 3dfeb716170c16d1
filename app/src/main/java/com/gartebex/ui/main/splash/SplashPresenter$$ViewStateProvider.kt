/*
 * Gives Moxy a new SplashViewState per call for SplashPresenter.
 */
package com.gartebex.ui.main.splash

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SplashViewState()
    }
}
