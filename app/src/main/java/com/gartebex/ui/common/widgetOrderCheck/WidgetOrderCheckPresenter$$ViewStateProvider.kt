/*
 * Gives Moxy a new OrderCheckViewState for this presenter on each request.
 */
package com.gartebex.ui.common.widgetOrderCheck

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WidgetOrderCheckPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return OrderCheckViewState()
    }
}
