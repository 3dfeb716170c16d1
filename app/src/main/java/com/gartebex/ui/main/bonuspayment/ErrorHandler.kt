/*
 * Function object that passes any Throwable it receives to the presenter's onError.
 */
package com.gartebex.ui.main.bonuspayment

internal class ErrorHandler (
        private val presenter: BonusPaymentPresenter
) : (Throwable) -> Unit {
    override fun invoke(result: Throwable) {
        presenter.onError(result)
    }

}
