/*
 * Describes ReplenishmentSelectionFragment's one presenter property to Moxy. getPresenterFields
 * lists it, providePresenter supplies an instance when Moxy holds none, and bind casts the result
 * and assigns it to the fragment.
 */
package com.gartebex.ui.main.paymentMethods.replenishment.selection

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReplenishmentSelectionFragment$$PresentersBinder` : PresenterBinder<ReplenishmentSelectionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReplenishmentSelectionFragment>> {
        val presenters = ArrayList<PresenterField<in ReplenishmentSelectionFragment>>(1)
        presenters.add(ReplenishmentSelectionPresenterField())
        return presenters
    }

    inner class ReplenishmentSelectionPresenterField : PresenterField<ReplenishmentSelectionFragment>("presenter", null, ReplenishmentSelectionPresenter::class.java) {
        override fun bind(target: ReplenishmentSelectionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReplenishmentSelectionPresenter
        }

        /**
         * No presenter is created here; the value already in the fragment's presenter property is
         * returned as is.
         */
        override fun providePresenter(target: ReplenishmentSelectionFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
