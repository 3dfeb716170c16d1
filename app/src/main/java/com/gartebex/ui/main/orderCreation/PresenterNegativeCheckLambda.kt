package com.gartebex.ui.main.orderCreation

import com.gartebex.model.AppModels.PersonalAccountModel

/**
 * Notifies the view when the account balance is below zero.
 */
internal class PresenterNegativeCheckLambda(private val presenter: OrderCreationMapPresenter) : Function1<PersonalAccountModel, Unit> {

    override fun invoke(it: PersonalAccountModel) {
        // Only a strictly negative balance triggers the notice. A zero balance passes.
        if (it.balance < 0) {
            presenter.viewState.showDebtDialog()
        }
    }
}
