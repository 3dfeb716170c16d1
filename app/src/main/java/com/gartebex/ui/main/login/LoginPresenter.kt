/*
 * Drives the phone login form. When the view first attaches it loads the countries and offers the
 * first one. It shows the country list on demand, records the chosen code, checks the typed number
 * against the selected country's mask and, if the check passes, sends the number and opens the
 * confirmation screen. The cached countries and selectedCountry link these steps: the mask check
 * uses whatever onCountryCodeChanged last matched in the loaded list.
 */
package com.gartebex.ui.main.login

import com.gartebex.domain.repository.CountryRepository
import com.gartebex.domain.repository.ProfileRepository
import com.gartebex.model.network.Country
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.ConfirmRegistrationScreen
import com.gartebex.ui.navigation.ConfirmRegistrationScreenData
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

@InjectViewState
class LoginPresenter(
    private val router: Router,
    private val userRegistrationUseCase: CountryRepository,
    private val profileUseCase: ProfileRepository
) : BasePresenter<LoginView>() {

    /**
     * Stays null until onIsBackToScreen is called, and is passed on as is to
     * ConfirmRegistrationScreenData.
     */
    private var backToScreenKey: String? = null
    private var countries: List<Country> = emptyList()
    private var selectedCountry: Country? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // The first country of the list is offered until the user picks another one.
        subscribe(userRegistrationUseCase.getCountries(), {
            countries = it
            it.firstOrNull()?.let { country -> viewState.onCountrySelected(country) }
        }, { Timber.e(it) })
    }

    fun onIsBackToScreen(backToScreenKey: String) {
        this.backToScreenKey = backToScreenKey
    }

    /**
     * The cached list is reused when it has entries. An empty result from the fetch leaves the
     * cache empty, so the next tap fetches again.
     */
    fun onDropDownClicked() {
        if (countries.isNotEmpty()) {
            viewState.showCountries(countries)
            return
        }
        subscribe(userRegistrationUseCase.getCountries(), {
            countries = it
            viewState.showCountries(it)
        }, { Timber.e(it) })
    }

    fun onCountryCodeChanged(countryCode: String) {
        // A code that is not in the loaded list, or a call made before the list arrives, leaves
        // selectedCountry null. The session code is stored either way.
        selectedCountry = countries.firstOrNull { it.code == countryCode }
        userRegistrationUseCase.setCountryCode(countryCode)
    }

    /** [phoneNumber] is the dial code and the typed number joined by a space. */
    fun onNextClicked(phoneNumber: String) {
        // Only the digits after the first space are counted. For "+998 90 123 45 67" that is 9.
        // substringAfter returns the whole string when there is no space, so the dial code digits
        // then count too.
        val digits = phoneNumber.substringAfter(' ').count { it.isDigit() }
        // Each '0' or '9' in the mask is one required digit. The mask "00 000 00 00" requires 9.
        // With no selected country the requirement is 0, so a single digit passes.
        val required = selectedCountry?.mask?.count { it == '0' || it == '9' } ?: 0
        if (digits == 0 || digits < required) {
            viewState.showInvalidNumberMessage()
            return
        }
        viewState.hideKeyboard()
        // The referral code an invitation link left (ProfileRepository names it getAvatarPath).
        subscribe(userRegistrationUseCase.saveAddressDetails(phoneNumber, "sms", profileUseCase.getAvatarPath()), {
            // Runs only after saveAddressDetails succeeds. A failure logs the error and shows the
            // same invalid-number message as the local check.
            router.navigateTo(ConfirmRegistrationScreen(ConfirmRegistrationScreenData(phoneNumber, backToScreenKey)))
        }, {
            Timber.e(it)
            viewState.showInvalidNumberMessage()
        })
    }

    fun onBackPressed() {
        viewState.hideKeyboard()
        router.exit()
    }
}
