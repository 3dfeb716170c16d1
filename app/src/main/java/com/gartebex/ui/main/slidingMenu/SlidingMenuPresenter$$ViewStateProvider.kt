/*
 * Gives Moxy a new SlidingMenuViewState on each call, buffering SlidingMenuPresenter's commands
 * for SlidingMenuView.
 */
package com.gartebex.ui.main.slidingMenu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SlidingMenuPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return SlidingMenuViewState()
    }
}
