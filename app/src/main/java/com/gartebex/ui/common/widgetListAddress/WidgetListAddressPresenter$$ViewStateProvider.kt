/*
 * Gives Moxy a fresh WidgetListAddressViewState each time it asks for this presenter's view state.
 */
package com.gartebex.ui.common.widgetListAddress

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WidgetListAddressPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WidgetListAddressViewState()
    }
}
