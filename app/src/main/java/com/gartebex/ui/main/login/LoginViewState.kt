/*
 * Moxy view state for the login screen. Each LoginView call becomes a command object whose
 * strategy decides whether it is kept. The command is then applied to every attached view. Only
 * OnCountrySelectedCommand uses AddToEndSingleStrategy, so only the latest country survives for a
 * recreated screen.
 */
package com.gartebex.ui.main.login

import com.gartebex.model.network.Country
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

class LoginViewState : MvpViewState<LoginView>(), LoginView {
    private fun run(command: ViewCommand<LoginView>) {
        // beforeApply runs before the no-view check, so a kept command is stored even when no view
        // is attached, to be replayed on attach. afterApply runs only when the command was
        // actually delivered.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun onCountrySelected(country: Country) = run(OnCountrySelectedCommand(country))
    override fun showCountries(countryList: List<Country>) = run(ShowCountriesCommand(countryList))
    override fun showInvalidNumberMessage() = run(ShowInvalidNumberMessageCommand())
    override fun hideKeyboard() = run(HideKeyboardCommand())

    class OnCountrySelectedCommand(val country: Country) : ViewCommand<LoginView>("onCountrySelected", AddToEndSingleStrategy::class.java) {
        override fun apply(view: LoginView) = view.onCountrySelected(country)
    }
    class ShowCountriesCommand(val countryList: List<Country>) : ViewCommand<LoginView>("showCountries", SkipStrategy::class.java) {
        override fun apply(view: LoginView) = view.showCountries(countryList)
    }
    class ShowInvalidNumberMessageCommand : ViewCommand<LoginView>("showInvalidNumberMessage", SkipStrategy::class.java) {
        override fun apply(view: LoginView) = view.showInvalidNumberMessage()
    }
    class HideKeyboardCommand : ViewCommand<LoginView>("hideKeyboard", SkipStrategy::class.java) {
        override fun apply(view: LoginView) = view.hideKeyboard()
    }
}
