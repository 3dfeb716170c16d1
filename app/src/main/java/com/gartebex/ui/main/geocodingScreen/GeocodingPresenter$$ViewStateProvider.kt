package com.gartebex.ui.main.geocodingScreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the GeocodingViewState that buffers this presenter's view commands.
 */
class `GeocodingPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = GeocodingViewState()
}
