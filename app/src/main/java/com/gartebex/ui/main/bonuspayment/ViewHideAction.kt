/*
 * Callback that hides the keyboard on the presenter's view, or does nothing when view is null.
 */
package com.gartebex.ui.main.bonuspayment

internal class ViewHideAction (
        private val presenter: BonusPaymentPresenter
) : () -> Unit {
    override fun invoke() {
        presenter.view?.hideKeyboard()
    }

}
