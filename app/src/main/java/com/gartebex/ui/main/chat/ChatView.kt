package com.gartebex.ui.main.chat

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** Both commands are one-off: each reaches one attached view once. */
@StateStrategyType(OneExecutionStateStrategy::class)
interface ChatView : MvpView {
    fun showChat(chatPath: String)
    fun onChatUnavailable()
}
