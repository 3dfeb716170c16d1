/*
 * Commands sent to the email screen; AddToEndSingleStrategy keeps only each command's latest call
 * for replay.
 */
package com.gartebex.ui.main.profileScreen.editProfileEmail

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface EditProfileEmailView : MvpView {

    fun showEmail(email: String)

    fun hideKeyboard()

}
