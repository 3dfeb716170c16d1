package com.gartebex.ui.main.departureAddressMapScreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the DepartureMapViewState that buffers this presenter's view commands.
 */
class `DepartureMapPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = DepartureMapViewState()
}
