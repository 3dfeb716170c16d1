package com.gartebex.ui.main.timePicker

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy
import org.joda.time.LocalDateTime

class TimePickerViewState : MvpViewState<TimePickerView>(), TimePickerView {
    override fun showIncorrectOrderDelay() {
        val command = ShowIncorrectOrderDelayCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showIncorrectOrderDelay()
        }

        viewCommands.afterApply(command)
    }

    override fun hideKeyboard() {
        val command = HideKeyboardCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideKeyboard()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderTime(orderTime: LocalDateTime) {
        val command = ShowOrderTimeCommand(orderTime)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderTime(orderTime)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowIncorrectOrderDelayCommand() : ViewCommand<TimePickerView>("showIncorrectOrderDelay", SkipStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) {
            mvpView.showIncorrectOrderDelay()
        }
    }

    inner class HideKeyboardCommand() : ViewCommand<TimePickerView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) {
            mvpView.hideKeyboard()
        }
    }

    inner class ShowOrderTimeCommand(val orderTime: LocalDateTime) : ViewCommand<TimePickerView>("showOrderTime", SkipStrategy::class.java) {
        override fun apply(mvpView: TimePickerView) {
            mvpView.showOrderTime(orderTime)
        }
    }
}
