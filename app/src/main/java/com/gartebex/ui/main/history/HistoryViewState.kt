/*
 * Buffers HistoryView commands and applies each to every attached view; only notifyHistoryChanged
 * stays queued for views attaching later.
 */
package com.gartebex.ui.main.history

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class HistoryViewState : MvpViewState<HistoryView>(), HistoryView {
    /**
     * beforeApply updates the queue before the check for a view, so the queue still changes while
     * no view is attached.
     */
    private fun run(command: ViewCommand<HistoryView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun notifyHistoryChanged() = run(NotifyHistoryChangedCommand())
    override fun removeItem(position: Int) = run(RemoveItemCommand(position))
    override fun showNetworkError() = run(ShowNetworkErrorCommand())

    class NotifyHistoryChangedCommand : ViewCommand<HistoryView>("notifyHistoryChanged", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HistoryView) = view.notifyHistoryChanged()
    }
    /**
     * A removal issued while no view is attached is dropped, so a later view relies on the
     * replayed notifyHistoryChanged for its rows.
     */
    class RemoveItemCommand(val position: Int) : ViewCommand<HistoryView>("removeItem", SkipStrategy::class.java) {
        override fun apply(view: HistoryView) = view.removeItem(position)
    }
    class ShowNetworkErrorCommand : ViewCommand<HistoryView>("showNetworkError", SkipStrategy::class.java) {
        override fun apply(view: HistoryView) = view.showNetworkError()
    }
}
