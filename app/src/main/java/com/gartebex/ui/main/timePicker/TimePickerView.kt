/*
 * Commands default to SkipStrategy, so they are dropped while no view is attached. showOrderTime
 * instead keeps its latest call and replays it when a view attaches again.
 */
package com.gartebex.ui.main.timePicker

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import org.joda.time.LocalDateTime

@StateStrategyType(value = SkipStrategy::class)
interface TimePickerView : MvpView {
  fun showIncorrectOrderDelay()
  fun hideKeyboard()
  @StateStrategyType(AddToEndSingleStrategy::class)
  fun showOrderTime(orderTime: LocalDateTime)
}
