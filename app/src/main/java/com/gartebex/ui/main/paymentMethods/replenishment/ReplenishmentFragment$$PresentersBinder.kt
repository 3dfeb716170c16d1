/*
 * Describes ReplenishmentFragment's one presenter property to Moxy. providePresenter supplies the
 * instance when Moxy has none stored, and bind assigns it to the fragment.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ReplenishmentFragment$$PresentersBinder` : PresenterBinder<ReplenishmentFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ReplenishmentFragment>> {
        val presenters = ArrayList<PresenterField<in ReplenishmentFragment>>(1)
        presenters.add(ReplenishmentPresenterField())
        return presenters
    }

    inner class ReplenishmentPresenterField : PresenterField<ReplenishmentFragment>("presenter", null, ReplenishmentPresenter::class.java) {
        override fun bind(target: ReplenishmentFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ReplenishmentPresenter
        }

        /**
         * No new presenter is built here; whatever the fragment's presenter property already holds
         * is handed to Moxy.
         */
        override fun providePresenter(target: ReplenishmentFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
