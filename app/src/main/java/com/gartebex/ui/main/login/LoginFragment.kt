/*
 * Shows the phone login screen. The user picks a country, which sets the dial code, flag, hint and
 * input mask of the number field, and then submits the code and number together to LoginPresenter.
 * The presenter drives the screen through the LoginView callbacks, asking it to show a country
 * picker dialog, report an invalid number or hide the keyboard, and it receives every click and
 * back press. A picked country reaches applyCountry through onCountrySelected or the companion
 * setCountry, and each call replaces the previous mask listener held in phoneWatcher.
 */
package com.gartebex.ui.main.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.CountryFlags
import com.gartebex.model.network.Country
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils

import java.util.Locale

import moxy.presenter.InjectPresenter

class LoginFragment : BaseFragment(), LoginView {

    companion object {
        /**
         * Gives outside code a way into the private applyCountry.
         */
        fun setCountry(fragment: LoginFragment, country: Country) {
            fragment.applyCountry(country)
        }
    }

    @InjectPresenter
    lateinit var presenter: LoginPresenter
    /**
     * Kept so the previous mask listener can be removed before a new one is attached.
     */
    private var phoneWatcher: com.redmadrobot.inputmask.MaskedTextChangedListener? = null
    override val layoutResId: Int
        get() = R.layout.fragment_login

    /**
     * Always claims the back press and leaves what happens to the presenter.
     */
    override fun consumesBackPress(): Boolean {
        presenter.onBackPressed()
        return true
    }

    private fun applyCountry(country: Country) {
        val dialCode = "+${country.dialCode}"
        // A country with an empty code gets a generic placeholder hint instead of its own.
        val hint = if (country.code.isEmpty()) {
            "XXXXXXXXXXXXXX"
        } else {
            country.hint
        }

        // The number typed for the previous country is discarded.
        requireView().findViewById<EditText>(R.id.loginPhoneNumberEditText).text.clear()
        requireView().findViewById<TextView>(R.id.loginCountryPhoneCodeEditText).text = dialCode
        // If there is no flag resource for the lowercase code, the image is hidden instead.
        val resId = CountryFlags.flagResFor(country.code.toLowerCase(Locale.ROOT))
        with(requireView().findViewById<ImageView>(R.id.loginCountryFlagImageView)) {
            if (resId != null) {
                setImageResource(resId)
                ViewUtils.show(this)
            } else {
                ViewUtils.hide(this)
            }
        }
        requireView().findViewById<EditText>(R.id.loginPhoneNumberEditText).hint = hint
        presenter.onCountryCodeChanged(country.code)

        // Without removing the old watcher, both masks would format the same field.
        phoneWatcher?.apply { requireView().findViewById<EditText>(R.id.loginPhoneNumberEditText).removeTextChangedListener(this) }

        com.redmadrobot.inputmask.MaskedTextChangedListener(country.mask, requireView().findViewById<EditText>(R.id.loginPhoneNumberEditText))
            .apply {
                phoneWatcher = this
                requireView().findViewById<EditText>(R.id.loginPhoneNumberEditText).addTextChangedListener(this)
                // The mask also listens to focus changes of the field.
                requireView().findViewById<EditText>(R.id.loginPhoneNumberEditText).onFocusChangeListener = this
            }
    }

    override fun showInvalidNumberMessage() {
        ViewUtils.showToast(this, R.string.login_registration_invalid_number_message)
    }

    override fun onCountrySelected(country: Country) {
        applyCountry(country)
    }

    override fun showCountries(countryList: List<Country>) {
        // An empty list opens no dialog.
        if (countryList.isEmpty()) {
            return
        }

        activity?.apply {
            val content = LayoutInflater
                .from(this)
                .inflate(R.layout.dialog_pick_country, null)

            AlertDialog
                .Builder(this)
                .setView(content)
                .create()
                .also { dialog ->
                    content.findViewById<RecyclerView>(R.id.dialogPickCountryRecyclerView).apply {
                        removeAllViews()
                        layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
                        // The handler receives the dialog as well as the fragment.
                        adapter = CountryAdapter(countryList, CountrySelectionHandler(this@LoginFragment, dialog))
                    }
                }
                .apply {
                    show()
                }
        }
    }

    override fun hideKeyboard() {
        view?.let { ViewUtils.hideKeyboard(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The presenter is told only when the argument is present.
        arguments?.getString("isBackToScreenKey")?.apply(presenter::onIsBackToScreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(requireView().findViewById(R.id.toolbar)) { presenter.onBackPressed() }

        ViewUtils.showKeyboard(requireView().findViewById(R.id.loginPhoneNumberEditText))
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.loginDropDownView)) { presenter.onDropDownClicked() }
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.loginEraseNumberImageView)) {
            requireView().findViewById<EditText>(R.id.loginPhoneNumberEditText).text.clear()
        }
        ViewUtils.setOnClickListener(requireView().findViewById(R.id.loginNextImageView)) {
            // Sends the code and number joined by a space; for example, +7 and 9001234567 become
            // "+7 9001234567".
            presenter.onNextClicked(
                "${requireView().findViewById<TextView>(R.id.loginCountryPhoneCodeEditText).text} ${requireView().findViewById<EditText>(R.id.loginPhoneNumberEditText).text}"
            )
        }
    }
}
