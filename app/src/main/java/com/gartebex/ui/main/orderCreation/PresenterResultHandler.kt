/*
 * Callback that hands each received Bonuses value to the presenter's onBonusesReceived.
 */
package com.gartebex.ui.main.orderCreation

import com.gartebex.models.ui.Bonuses

internal class PresenterResultHandler(private val presenter: OrderCreationMapPresenter) : Function1<Bonuses, Unit> {

    override fun invoke(it: Bonuses) {
        presenter.onBonusesReceived(it)
    }
}
