/*
 * Moxy view state for the range options screen. Each RangeOptionsView call becomes a command
 * object that the local run helper queues and applies to any attached views. Every command here
 * uses AddToEndSingleStrategy, so the queue holds at most one command of each kind for replay to a
 * view that attaches later.
 */
package com.gartebex.ui.main.orderOptions

import com.gartebex.models.ui.OrderOption
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy

class RangeOptionsViewState : MvpViewState<RangeOptionsView>(), RangeOptionsView {
    private fun run(command: ViewCommand<RangeOptionsView>) {
        // The queue is updated before the view check, so calls made while no view is attached are
        // still replayed later; afterApply runs only when a view was present.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showOptions(optionsOrder: List<OrderOption>, sign: String) = run(ShowOptionsCommand(optionsOrder, sign))
    class ShowOptionsCommand(val optionsOrder: List<OrderOption>, val sign: String) : ViewCommand<RangeOptionsView>("showOptions", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeOptionsView) = view.showOptions(optionsOrder, sign)
    }
    /**
     * setComment and clearComment are separate kinds, and both may stay queued. Replay follows
     * queue order, so setComment("a") then clearComment() ends with the comment cleared, and the
     * reverse order ends with "a".
     */
    override fun setComment(commentOrder: String) = run(SetCommentCommand(commentOrder))
    class SetCommentCommand(val commentOrder: String) : ViewCommand<RangeOptionsView>("setComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeOptionsView) = view.setComment(commentOrder)
    }
    override fun clearComment() = run(ClearCommentCommand())
    class ClearCommentCommand : ViewCommand<RangeOptionsView>("clearComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeOptionsView) = view.clearComment()
    }
    override fun hideKeyboard() = run(HideKeyboardCommand())
    class HideKeyboardCommand : ViewCommand<RangeOptionsView>("hideKeyboard", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeOptionsView) = view.hideKeyboard()
    }
    /**
     * The same order rule holds for showing and hiding the clear button: the later call wins on
     * replay.
     */
    override fun showClearButton() = run(ShowClearButtonCommand())
    class ShowClearButtonCommand : ViewCommand<RangeOptionsView>("showClearButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeOptionsView) = view.showClearButton()
    }
    override fun hideClearButton() = run(HideClearButtonCommand())
    class HideClearButtonCommand : ViewCommand<RangeOptionsView>("hideClearButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: RangeOptionsView) = view.hideClearButton()
    }
}
