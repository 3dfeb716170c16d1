package com.gartebex.ui.main.orderProcessing.destinationAddresses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new DestinationAddressesViewState for this presenter each time one is requested.
 */
class `ProcessingDestinationAddressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DestinationAddressesViewState()
    }
}
