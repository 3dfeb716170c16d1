package com.gartebex.ui.main

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Every command is shown once: menu, chat banner moves, dialogs and the dialer are not replayed
 * when the activity is recreated.
 */
@StateStrategyType(OneExecutionStateStrategy::class)
interface MainView : MvpView {
    fun openSlidingMenu()
    fun slideChatMessageLeft()
    fun slideChatMessageRight()
    fun slideChatMessageUp()
    fun slideChatMessageDown()
    fun onChatClosed()
    fun onCallDispatcherRequestSuccess()
    fun showCallDispatcherError()
    fun showCallDispatcherDialog()
    fun dialPhone(inputPhone: String)
}
