/*
 * Hands Moxy a fresh HistoryDetailsViewState, which queues this presenter's commands and replays
 * them to its views.
 */
package com.gartebex.ui.main.history.historyDetails

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HistoryDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return HistoryDetailsViewState()
    }
}
