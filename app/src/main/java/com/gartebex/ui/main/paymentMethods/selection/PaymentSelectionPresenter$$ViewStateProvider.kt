/*
 * Supplies a new PaymentSelectionViewState whenever Moxy asks, giving the presenter its command
 * queue.
 */
package com.gartebex.ui.main.paymentMethods.selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PaymentSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PaymentSelectionViewState()
    }
}
