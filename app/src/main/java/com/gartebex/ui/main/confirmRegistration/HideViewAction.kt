/*
 * Hides the keyboard through the presenter's view state when navigating away after a confirmation.
 */
package com.gartebex.ui.main.confirmRegistration

internal class HideViewAction(private val presenter: ConfirmRegistrationPresenter) : () -> Unit {
    override fun invoke() {
        presenter.viewState.hideKeyboard()
    }
}
