package com.gartebex.ui.main.orderOptions.editOrderComment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class EditOrderCommentViewState : MvpViewState<EditOrderCommentView>(), EditOrderCommentView {
    override fun setCompactMode() {
        val command = SetCompactModeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCompactMode()
        }

        viewCommands.afterApply(command)
    }

    override fun setExpandedMode() {
        val command = SetExpandedModeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setExpandedMode()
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

    inner class SetCompactModeCommand() : ViewCommand<EditOrderCommentView>("setCompactMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditOrderCommentView) {
            mvpView.setCompactMode()
        }
    }

    inner class SetExpandedModeCommand() : ViewCommand<EditOrderCommentView>("setExpandedMode", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditOrderCommentView) {
            mvpView.setExpandedMode()
        }
    }

    inner class HideKeyboardCommand() : ViewCommand<EditOrderCommentView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditOrderCommentView) {
            mvpView.hideKeyboard()
        }
    }

    inner class SetCommentCommand(val commentOrder: String) : ViewCommand<EditOrderCommentView>("setComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditOrderCommentView) {
            mvpView.setComment(commentOrder)
        }
    }

    inner class ClearCommentCommand() : ViewCommand<EditOrderCommentView>("clearComment", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: EditOrderCommentView) {
            mvpView.clearComment()
        }
    }
}
