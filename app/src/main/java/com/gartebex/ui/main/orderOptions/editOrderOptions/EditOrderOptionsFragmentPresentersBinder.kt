/*
 * Tells Moxy how to wire EditOrderOptionsPresenter into EditOrderOptionsFragment. It reports one
 * presenter field, named "presenter", whose binding stores the presenter Moxy supplies into the
 * fragment and reads it back from there.
 */
package com.gartebex.ui.main.orderOptions.editOrderOptions

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `EditOrderOptionsFragment$$PresentersBinder` :
    PresenterBinder<EditOrderOptionsFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in EditOrderOptionsFragment>> {
        return arrayListOf(PresenterFieldImpl())
    }

    // Класс, описывающий привязку поля
    inner class PresenterFieldImpl :
        PresenterField<EditOrderOptionsFragment>("presenter", null,
            EditOrderOptionsPresenter::class.java) {

        override fun bind(target: EditOrderOptionsFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as EditOrderOptionsPresenter
        }

        /**
         * Returns the presenter already bound to the fragment rather than creating one.
         */
        override fun providePresenter(target: EditOrderOptionsFragment): MvpPresenter<*> = target.presenter

    }
}
