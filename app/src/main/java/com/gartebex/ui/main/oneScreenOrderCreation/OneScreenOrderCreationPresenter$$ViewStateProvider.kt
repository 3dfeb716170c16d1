package com.gartebex.ui.main.oneScreenOrderCreation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the OneScreenOrderCreationViewState that buffers this presenter's view commands.
 */
class `OneScreenOrderCreationPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = OneScreenOrderCreationViewState()
}
