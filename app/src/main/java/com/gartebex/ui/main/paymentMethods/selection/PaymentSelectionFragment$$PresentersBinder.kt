/*
 * Describes PaymentSelectionFragment's one presenter property to Moxy. providePresenter supplies
 * the instance when Moxy has none stored, and bind casts it and assigns it to the fragment.
 */
package com.gartebex.ui.main.paymentMethods.selection

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PaymentSelectionFragment$$PresentersBinder` : PresenterBinder<PaymentSelectionFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in PaymentSelectionFragment>> {
        val presenters = ArrayList<PresenterField<in PaymentSelectionFragment>>(1)
        presenters.add(PaymentSelectionPresenterField())
        return presenters
    }

    inner class PaymentSelectionPresenterField : PresenterField<PaymentSelectionFragment>("presenter", null, PaymentSelectionPresenter::class.java) {
        override fun bind(target: PaymentSelectionFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as PaymentSelectionPresenter
        }

        /**
         * No presenter is created here; the fragment's current presenter property is returned as
         * is.
         */
        override fun providePresenter(target: PaymentSelectionFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
