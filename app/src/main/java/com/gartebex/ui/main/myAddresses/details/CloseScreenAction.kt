/*
 * Hides the keyboard through the details view state; the presenter runs it after saving fails.
 */
package com.gartebex.ui.main.myAddresses.details

class CloseScreenAction(private val presenter: MyAddressDetailsPresenter) : () -> Unit{
    override fun invoke() {
        presenter.viewState.hideKeyboard()
    }
}
