/*
 * A no-argument function object that calls the fragment presenter's onPaymentMethodClicked.
 */
package com.gartebex.ui.main.slidingMenu

class PaymentMethodClickAction(private val fragment: SlidingMenuFragment) : () -> Unit {
    override fun invoke() {
        fragment.presenter.onPaymentMethodClicked()
    }
}
