package com.gartebex.ui.main.testMap

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the TestMapViewState that buffers this presenter's view commands.
 */
class `TestMapPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = TestMapViewState()
}
