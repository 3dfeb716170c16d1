/*
 * Hands Moxy a fresh HitchhikingCreateTicketViewState, which queues this presenter's commands and
 * replays them to its views.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HitchhikingCreateTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return HitchhikingCreateTicketViewState()
    }
}
