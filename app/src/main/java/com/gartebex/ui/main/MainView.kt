/*
 * Commands MainPresenter sends to its screen: sliding menu, chat banner, dispatcher call dialog
 * and result, and dialing. OneExecutionStateStrategy applies each command only once.
 */
package com.gartebex.ui.main

import moxy.MvpView
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.StateStrategyType

/** Every command is shown once: */
@StateStrategyType(OneExecutionStateStrategy::class)
interface MainView : MvpView {
    fun openSlidingMenu()
    fun slideChatMessageDown()
    fun slideChatMessageUp()
    fun onChatClosed()
    fun onCallDispatcherRequestSuccess()
    fun showCallDispatcherError()
    fun showCallDispatcherDialog()
    fun dialPhone(inputPhone: String)
}
