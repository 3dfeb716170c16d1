/*
 * Declares the one command the registration presenter sends to its fragment: hiding the keyboard.
 */
package com.gartebex.ui.main.bonuses.registration

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(value = AddToEndSingleStrategy::class)
interface BonusesRegistrationView : MvpView {

    fun hideKeyboard()
}
