/*
 * Login screen commands. Under the interface-wide AddToEndSingleStrategy, only the last
 * onCountrySelected is kept and replayed to a view that attaches later. Through SkipStrategy, the
 * country list, the invalid-number message and keyboard hiding reach only views attached at that
 * moment.
 */
package com.gartebex.ui.main.login

import com.gartebex.model.network.Country
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface LoginView : MvpView {
    fun onCountrySelected(country: Country)
    @StateStrategyType(SkipStrategy::class)
    fun showCountries(countryList: List<Country>)
    @StateStrategyType(SkipStrategy::class)
    fun showInvalidNumberMessage()
    @StateStrategyType(SkipStrategy::class)
    fun hideKeyboard()
}
