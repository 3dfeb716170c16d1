/*
 * These are the commands the presenter sends to the code screen. With AddToEndSingleStrategy, Moxy
 * keeps each command's latest call and replays it to a view that attaches again.
 */
package com.gartebex.ui.main.confirmRegistration

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ConfirmRegistrationView : MvpView {
    fun showSmsRequest()
    fun hideSmsRequest()
    fun showWaitCount()
    fun hideWaitCount()
    fun updateWaitCount(seconds: Int)
    fun showCallRequest()
    fun hideCallRequest()
    fun showPhoneNumber(phoneNumber: String)
    fun showErrorDialog(error: String, navigateBack: Boolean)
    fun showConfirmError()
    fun hideKeyboard()
}
