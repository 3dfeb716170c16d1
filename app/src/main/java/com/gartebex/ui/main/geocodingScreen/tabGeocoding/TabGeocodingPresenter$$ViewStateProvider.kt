package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the TabGeocodingViewState that buffers this presenter's view commands.
 */
class `TabGeocodingPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = TabGeocodingViewState()
}
