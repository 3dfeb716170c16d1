/*
 * Gives Moxy a new HitchhikingEditTicketViewState for the edit presenter's view calls.
 */
package com.gartebex.ui.main.hitchhiking.editTicket

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `HitchhikingEditTicketPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return HitchhikingEditTicketViewState()
    }
}
