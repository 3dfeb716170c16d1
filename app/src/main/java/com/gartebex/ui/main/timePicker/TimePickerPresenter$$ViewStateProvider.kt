/*
 * Gives moxy a new TimePickerViewState that holds and replays commands for TimePickerView.
 */
package com.gartebex.ui.main.timePicker

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `TimePickerPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = TimePickerViewState()
}
