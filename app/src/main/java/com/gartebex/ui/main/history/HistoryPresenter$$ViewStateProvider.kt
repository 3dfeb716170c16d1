/*
 * Returns a new HistoryViewState each time the history presenter asks for one.
 */
package com.gartebex.ui.main.history

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HistoryPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return HistoryViewState()
    }
}
