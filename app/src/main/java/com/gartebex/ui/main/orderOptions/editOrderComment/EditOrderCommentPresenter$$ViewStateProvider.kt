package com.gartebex.ui.main.orderOptions.editOrderComment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the EditOrderCommentViewState that buffers this presenter's view commands.
 */
class `EditOrderCommentPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = EditOrderCommentViewState()
}
