/*
 * Hides the keyboard for the given view, then asks the details presenter to go back.
 */
package com.gartebex.ui.main.myAddresses.details

import android.view.View

import com.gartebex.util.ViewUtils

class BackClickListener(private val view: View, private val fragment: MyAddressDetailsFragment): () -> Unit {
    override fun invoke() {
        ViewUtils.hideKeyboard(view)
        fragment.presenter.goBack()
    }
}
