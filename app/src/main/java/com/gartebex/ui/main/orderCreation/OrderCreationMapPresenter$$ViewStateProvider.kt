package com.gartebex.ui.main.orderCreation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the OrderCreationViewState that buffers this presenter's view commands.
 */
class `OrderCreationMapPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = OrderCreationViewState()
}
