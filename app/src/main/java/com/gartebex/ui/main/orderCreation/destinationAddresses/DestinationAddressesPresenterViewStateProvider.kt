/*
 * Gives Moxy a new DestinationAddressesViewState on every getViewState call for
 * DestinationAddressesPresenter.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DestinationAddressesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return DestinationAddressesViewState()
    }
}
