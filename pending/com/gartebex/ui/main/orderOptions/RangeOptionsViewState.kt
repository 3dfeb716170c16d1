package com.gartebex.ui.main.orderOptions

import com.gartebex.models.ui.OrderOption
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class RangeOptionsViewState : MvpViewState<RangeOptionsView>(), RangeOptionsView {
    override fun showOptions(optionsOrder: List<OrderOption>, sign: String) {
        val command = ShowOptionsCommand(optionsOrder, sign)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOptions(optionsOrder, sign)
        }

        viewCommands.afterApply(command)
    }

    override fun setComment(commentOrder: String) {
        val command = SetCommentCommand(commentOrder)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setComment(commentOrder)
        }

        viewCommands.afterApply(command)
    }

    override fun clearComment() {
        val command = ClearCommentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearComment()
        }

        viewCommands.afterApply(command)
    }

    override fun focusCommentInput() {
        val command = FocusCommentInputCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.focusCommentInput()
        }

        viewCommands.afterApply(command)
    }

    override fun showClearButton() {
        val command = ShowClearButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showClearButton()
        }

        viewCommands.afterApply(command)
    }

    override fun hideClearButton() {
        val command = HideClearButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideClearButton()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowOptionsCommand(val optionsOrder: List<OrderOption>, val sign: String) : ViewCommand<RangeOptionsView>("showOptions", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RangeOptionsView) {
            mvpView.showOptions(optionsOrder, sign)
        }
    }

    inner class SetCommentCommand(val commentOrder: String) : ViewCommand<RangeOptionsView>("setComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RangeOptionsView) {
            mvpView.setComment(commentOrder)
        }
    }

    inner class ClearCommentCommand() : ViewCommand<RangeOptionsView>("clearComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RangeOptionsView) {
            mvpView.clearComment()
        }
    }

    inner class FocusCommentInputCommand() : ViewCommand<RangeOptionsView>("focusCommentInput", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RangeOptionsView) {
            mvpView.focusCommentInput()
        }
    }

    inner class ShowClearButtonCommand() : ViewCommand<RangeOptionsView>("showClearButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RangeOptionsView) {
            mvpView.showClearButton()
        }
    }

    inner class HideClearButtonCommand() : ViewCommand<RangeOptionsView>("hideClearButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: RangeOptionsView) {
            mvpView.hideClearButton()
        }
    }
}
