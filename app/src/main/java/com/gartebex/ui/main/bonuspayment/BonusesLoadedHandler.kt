/*
 * Function object that forwards loaded Bonuses to the presenter's onBonusesLoaded.
 */
package com.gartebex.ui.main.bonuspayment

import com.gartebex.models.ui.Bonuses

internal class BonusesLoadedHandler (
        private val presenter: BonusPaymentPresenter
) : (Bonuses) -> Unit {
    override fun invoke(result: Bonuses) {
        presenter.onBonusesLoaded(result)
    }

}
