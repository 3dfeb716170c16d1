package com.gartebex.ui.main.login

import androidx.appcompat.app.AlertDialog
import com.gartebex.model.network.Country

/** Applies the picked country to the login form and closes the country dialog. */
class CountrySelectionHandler(
    private val fragment: LoginFragment,
    private val dialog: AlertDialog
) : (Country) -> Unit {
    override fun invoke(country: Country) {
        dialog.dismiss()
        LoginFragment.setCountry(fragment, country)
    }
}
