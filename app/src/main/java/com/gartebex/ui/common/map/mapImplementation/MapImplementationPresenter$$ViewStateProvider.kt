package com.gartebex.ui.common.map.mapImplementation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the MapImplementationViewState that buffers this presenter's view commands.
 */
class `MapImplementationPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = MapImplementationViewState()
}
