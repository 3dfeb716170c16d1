/*
 * Tells Moxy how to reach MyOrdersFragment's presenter field: getPresenterFields returns one field
 * entry, whose bind stores the supplied presenter in the fragment and whose providePresenter
 * returns the instance already held there.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MyOrdersFragment$$PresentersBinder` : PresenterBinder<MyOrdersFragment>() {

    override fun getPresenterFields(): List<PresenterField<in MyOrdersFragment>> {
        val r = mutableListOf<PresenterField<in MyOrdersFragment>>()
        r.add(PresenterFieldBinding())
        return r
    }

    inner class PresenterFieldBinding :
        PresenterField<MyOrdersFragment>("presenter", null, MyOrdersPresenter::class.java) {
        override fun bind(fragment: MyOrdersFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any other presenter type is supplied.
            fragment.presenter = presenter as MyOrdersPresenter
        }

        override fun providePresenter(fragment: MyOrdersFragment): MvpPresenter<*> {
            return fragment.presenter
        }
    }
}
