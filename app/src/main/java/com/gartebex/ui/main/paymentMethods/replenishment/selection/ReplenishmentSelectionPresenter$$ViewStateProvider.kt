/*
 * Supplies a new ReplenishmentSelectionViewState whenever Moxy asks, giving the presenter its
 * command queue.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReplenishmentSelectionPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ReplenishmentSelectionViewState()
    }
}
