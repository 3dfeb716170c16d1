package com.gartebex.ui.main.myAddresses

import androidx.appcompat.app.AlertDialog

/**
 * The dialog is ignored; the presenter deletes whichever address it holds as selected.
 */
class DeleteAddressConfirmListener(private val fragment: MyAddressFragment) : (AlertDialog) -> Unit{
    override fun invoke(dialog: AlertDialog) {
        fragment.presenter.deleteSelectedAddress()
    }
}
