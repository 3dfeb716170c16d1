/*
 * Callback that shows a balance warning only for a strictly negative balance: -0.5 warns, 0 does
 * not.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import com.gartebex.model.AppModels.PersonalAccountModel

internal class BalanceCheckAction(private val presenter: OneScreenOrderCreationPresenter):
    (PersonalAccountModel) -> Unit {

    override fun invoke(pa: PersonalAccountModel) {
        if (pa.balance < 0F) {
            presenter.viewState.showBalanceWarning()
        }
    }
}
