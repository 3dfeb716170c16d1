/*
 * An error callback for the resend requests that only logs the throwable through Timber.
 */
package com.gartebex.ui.main.confirmRegistration

internal class ErrorLoggingAction(private val presenter : ConfirmRegistrationPresenter) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error)
    }
}
