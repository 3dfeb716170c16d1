/*
 * Buffers EditOrderCommentView calls through Moxy. Each call becomes a command; run updates the
 * queue and then applies the command to every attached view, if there are any. Every command here
 * uses AddToEndSingleStrategy, so at most one of each kind waits for a view that attaches later.
 */
package com.gartebex.ui.main.orderOptions.editOrderComment

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class EditOrderCommentViewState : MvpViewState<EditOrderCommentView>(), EditOrderCommentView {
    private fun run(command: ViewCommand<EditOrderCommentView>) {
        // Returning after beforeApply still leaves the command queued, so calls made while no view
        // is attached are replayed on attach.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    /**
     * Compact and expanded mode are separate kinds. Replay follows queue order, so the later of
     * the two calls decides the mode a new view ends in.
     */
    override fun setCompactMode() = run(SetCompactModeCommand())
    class SetCompactModeCommand : ViewCommand<EditOrderCommentView>("setCompactMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditOrderCommentView) = view.setCompactMode()
    }
    override fun setExpandedMode() = run(SetExpandedModeCommand())
    class SetExpandedModeCommand : ViewCommand<EditOrderCommentView>("setExpandedMode", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditOrderCommentView) = view.setExpandedMode()
    }
    override fun hideKeyboard() = run(HideKeyboardCommand())
    class HideKeyboardCommand : ViewCommand<EditOrderCommentView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditOrderCommentView) = view.hideKeyboard()
    }
    /**
     * setComment and clearComment likewise both stay queued, and the later of the two wins on
     * replay.
     */
    override fun setComment(commentOrder: String) = run(SetCommentCommand(commentOrder))
    class SetCommentCommand(val commentOrder: String) : ViewCommand<EditOrderCommentView>("setComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditOrderCommentView) = view.setComment(commentOrder)
    }
    override fun clearComment() = run(ClearCommentCommand())
    class ClearCommentCommand : ViewCommand<EditOrderCommentView>("clearComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: EditOrderCommentView) = view.clearComment()
    }
}
