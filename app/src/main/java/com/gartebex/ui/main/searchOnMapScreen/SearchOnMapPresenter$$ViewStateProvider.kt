package com.gartebex.ui.main.searchOnMapScreen

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the SearchOnMapViewState that buffers this presenter's view commands.
 */
class `SearchOnMapPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = SearchOnMapViewState()
}
