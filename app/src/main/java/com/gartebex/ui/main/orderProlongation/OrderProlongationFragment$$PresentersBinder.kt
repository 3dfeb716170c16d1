/*
 * Tells Moxy how to fill OrderProlongationFragment's presenter property. getPresenterFields
 * describes the one field, providePresenter supplies an instance, and bind writes it into the
 * fragment.
 */
package com.gartebex.ui.main.orderProlongation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderProlongationFragment$$PresentersBinder` : PresenterBinder<OrderProlongationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OrderProlongationFragment>> {
        val presenters = ArrayList<PresenterField<in OrderProlongationFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<OrderProlongationFragment>("presenter", null, OrderProlongationPresenter::class.java) {
        override fun bind(target: OrderProlongationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderProlongationPresenter
        }

        /**
         * Moxy calls this only when it holds no stored presenter for the fragment, so the fragment
         * itself decides how a new presenter is built.
         */
        override fun providePresenter(target: OrderProlongationFragment): MvpPresenter<*> = target.providePresenter()
    }
}
