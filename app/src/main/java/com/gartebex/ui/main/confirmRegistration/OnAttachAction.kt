package com.gartebex.ui.main.confirmRegistration

import com.gartebex.countries.ActionRunner

/**
 * Completion handler of runner 5. It hides the keyboard, calls router.exit(), then cancels runner 5.
 */
internal class OnAttachAction(private val presenter : ConfirmRegistrationPresenter) : () -> Unit {
    override fun invoke() {
        presenter.viewState.hideKeyboard()
        presenter.router.exit()
        ActionRunner(5).cancel()
    }
}
