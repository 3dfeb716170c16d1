/*
 * Commands sent to the name screen; under SkipStrategy they reach only an attached view and are
 * never replayed.
 */
package com.gartebex.ui.main.profileScreen.editProfileName

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(SkipStrategy::class)
interface EditProfileNameView : MvpView {

    fun showName(name : String)

    fun hideKeyboard()
}
