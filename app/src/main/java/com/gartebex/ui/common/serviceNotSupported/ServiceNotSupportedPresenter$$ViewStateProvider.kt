/*
 * Gives Moxy a fresh ServiceNotSupportedViewState each time it asks for this presenter's view
 * state.
 */
package com.gartebex.ui.common.serviceNotSupported

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ServiceNotSupportedPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ServiceNotSupportedViewState()
    }
}
