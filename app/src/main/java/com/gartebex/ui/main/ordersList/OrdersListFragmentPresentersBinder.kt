/*
 * Moxy presenter binder for OrdersListFragment. It declares one presenter field, "presenter", of
 * type OrdersListPresenter, so Moxy can supply that presenter and assign it to the fragment's
 * lateinit field.
 */
package com.gartebex.ui.main.ordersList

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Generated code
class `OrdersListFragment$$PresentersBinder` : PresenterBinder<OrdersListFragment>() {
    class OrdersListPresenterFieldBinding : PresenterField<OrdersListFragment>("presenter", null, OrdersListPresenter::class.java) {
        override fun bind(target: OrdersListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrdersListPresenter
        }

        override fun providePresenter(target: OrdersListFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
    override fun getPresenterFields(): MutableList<PresenterField<in OrdersListFragment>> {
        val presenterFields: MutableList<PresenterField<in OrdersListFragment>> = mutableListOf()
        // A single binding, because the fragment has only one injected presenter.
        presenterFields.add(OrdersListPresenterFieldBinding())
        return presenterFields
    }
}
