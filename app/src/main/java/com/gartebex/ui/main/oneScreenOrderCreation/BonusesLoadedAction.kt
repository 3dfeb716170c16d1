/*
 * Callback object that hands loaded bonuses to the presenter's onBonusesLoaded without any
 * processing.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import com.gartebex.models.ui.Bonuses

internal class BonusesLoadedAction(private val presenter: OneScreenOrderCreationPresenter):
    (Bonuses) -> Unit {

    override fun invoke(it: Bonuses) {
        presenter.onBonusesLoaded(it)
    }
}
