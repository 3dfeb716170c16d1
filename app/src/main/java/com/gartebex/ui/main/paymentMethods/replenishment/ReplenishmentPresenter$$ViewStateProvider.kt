/*
 * Supplies a new ReplenishmentViewState whenever Moxy asks, giving the presenter its command
 * queue.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ReplenishmentPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ReplenishmentViewState()
    }
}
