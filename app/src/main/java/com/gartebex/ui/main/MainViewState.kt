/*
 * Moxy view state for MainView: every method wraps its call in a Command and runs it through the
 * command queue, which applies it to each attached view. All commands use
 * OneExecutionStateStrategy.
 */
package com.gartebex.ui.main

import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.OneExecutionStateStrategy

class MainViewState : MvpViewState<MainView>(), MainView {
    private fun run(command: ViewCommand<MainView>) {
        // beforeApply comes first so the queue records the command even with no view attached; the
        // command's strategy then decides what the queue keeps.
        viewCommands.beforeApply(command); if (hasNotView()) return
        // afterApply runs only after the command reached the attached views, letting the strategy
        // update the queue.
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun openSlidingMenu() = run(Command("openSlidingMenu") { it.openSlidingMenu() })
    override fun slideChatMessageDown() = run(Command("slideChatMessageDown") { it.slideChatMessageDown() })
    override fun slideChatMessageUp() = run(Command("slideChatMessageUp") { it.slideChatMessageUp() })
    override fun onChatClosed() = run(Command("onChatClosed") { it.onChatClosed() })
    override fun onCallDispatcherRequestSuccess() =
            run(Command("onCallDispatcherRequestSuccess") { it.onCallDispatcherRequestSuccess() })
    override fun showCallDispatcherError() = run(Command("showCallDispatcherError") { it.showCallDispatcherError() })
    override fun showCallDispatcherDialog() = run(Command("showCallDispatcherDialog") { it.showCallDispatcherDialog() })
    override fun dialPhone(inputPhone: String) = run(Command("dialPhone") { it.dialPhone(inputPhone) })

    /**
     * The tag names the command in the queue; the action is the view call it applies.
     */
    class Command(tag: String, private val action: (MainView) -> Unit) :
            ViewCommand<MainView>(tag, OneExecutionStateStrategy::class.java) {
        override fun apply(view: MainView) = action(view)
    }
}
