/*
 * Implements TimePickerView for Moxy. Each call becomes a command routed through run, which
 * buffers it by strategy and applies it to every attached view. The delay error and keyboard
 * hiding use SkipStrategy, so they are lost when no view is attached, while the order time keeps
 * its latest value for replay.
 */
package com.gartebex.ui.main.timePicker

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import org.joda.time.LocalDateTime

class TimePickerViewState : MvpViewState<TimePickerView>(), TimePickerView {
    private fun run(command: ViewCommand<TimePickerView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showIncorrectOrderDelay() = run(ShowIncorrectOrderDelayCommand())
    class ShowIncorrectOrderDelayCommand : ViewCommand<TimePickerView>("showIncorrectOrderDelay", SkipStrategy::class.java) {
        override fun apply(view: TimePickerView) = view.showIncorrectOrderDelay()
    }
    override fun hideKeyboard() = run(HideKeyboardCommand())
    class HideKeyboardCommand : ViewCommand<TimePickerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: TimePickerView) = view.hideKeyboard()
    }
    override fun showOrderTime(orderTime: LocalDateTime) = run(ShowOrderTimeCommand(orderTime))
    /**
     * For example, two showOrderTime calls before attach replay only the second LocalDateTime.
     */
    class ShowOrderTimeCommand(val orderTime: LocalDateTime) : ViewCommand<TimePickerView>("showOrderTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: TimePickerView) = view.showOrderTime(orderTime)
    }
}
