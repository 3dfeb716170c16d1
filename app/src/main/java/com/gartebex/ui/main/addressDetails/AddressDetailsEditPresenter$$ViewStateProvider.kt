/*
 * Supplies Moxy with a new AddressDetailsViewState on each getViewState call, which serves as the
 * presenter's view state.
 */
package com.gartebex.ui.main.addressDetails

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AddressDetailsEditPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView?> {
        return AddressDetailsViewState()
    }
}
