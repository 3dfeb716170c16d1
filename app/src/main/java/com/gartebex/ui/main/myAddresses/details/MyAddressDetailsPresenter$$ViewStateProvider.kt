/*
 * Supplies a fresh MyAddressDetailsViewState whenever Moxy asks for the address-details
 * presenter's view state.
 */
package com.gartebex.ui.main.myAddresses.details

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MyAddressDetailsPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return MyAddressDetailsViewState()
    }
}
