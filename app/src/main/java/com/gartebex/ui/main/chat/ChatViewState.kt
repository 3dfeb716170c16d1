/*
 * Moxy view state for the chat screen. Both commands use OneExecutionStateStrategy, so a call made
 * with no view attached waits in the queue. Once it has been applied to the attached views, it is
 * removed and never replayed.
 */
package com.gartebex.ui.main.chat

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class ChatViewState : MvpViewState<ChatView>(), ChatView {
    private fun run(command: ViewCommand<ChatView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    override fun showChat(chatPath: String) = run(ShowChatCommand(chatPath))
    override fun onChatUnavailable() = run(OnChatUnavailableCommand())
    class ShowChatCommand(val chatPath: String) : ViewCommand<ChatView>("showChat", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) = view.showChat(chatPath)
    }
    class OnChatUnavailableCommand : ViewCommand<ChatView>("onChatUnavailable", OneExecutionStateStrategy::class.java) {
        override fun apply(view: ChatView) = view.onChatUnavailable()
    }
}
