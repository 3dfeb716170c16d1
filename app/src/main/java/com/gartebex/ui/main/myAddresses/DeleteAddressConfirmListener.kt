package com.gartebex.ui.main.myAddresses

/**
 * The presenter deletes whichever address it holds as selected.
 */
class DeleteAddressConfirmListener(private val fragment: MyAddressFragment) : () -> Unit{
    override fun invoke() {
        fragment.presenter.deleteSelectedAddress()
    }
}
