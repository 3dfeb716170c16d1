/*
 * Click handler for the two buttons of the address details screen, which calls the details
 * presenter according to its action code.
 */
package com.gartebex.ui.main.myAddresses.details

import android.view.View

import kotlinx.android.synthetic.main.fragment_my_address_details.*

// action 0 opens the geocoding screen, action 1 saves the entered address details
class ButtonClickListener(private val action: Int, private val fragment: MyAddressDetailsFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any code other than 0 or 1 throws NullPointerException when clicked.
        when (action) {
            0 -> fragment.presenter.openGeocoding()
            // The four edit texts are read at click time, so saving uses whatever is currently
            // typed.
            1 -> fragment.presenter.saveAddress(
                fragment.myAddressDetailsAddressNameEditText.text.toString(),
                fragment.myAddressDetailsFlatNumberEditText.text.toString(),
                fragment.myAddressDetailsFrontDoorNumberEditText.text.toString(),
                fragment.myAddressDetailsCommentEditText.text.toString()
            )
            else -> throw NullPointerException()
        }
    }
}
