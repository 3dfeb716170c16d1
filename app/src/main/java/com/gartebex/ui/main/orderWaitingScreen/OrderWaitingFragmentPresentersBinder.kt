/*
 * Moxy presenter binder for OrderWaitingFragment. It declares a single presenter field named
 * "presenter" of type OrderWaitingPresenter, so Moxy can create or reuse that presenter and write
 * it into the fragment's lateinit field through bind.
 */
package com.gartebex.ui.main.orderWaitingScreen

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

// Generated code
class `OrderWaitingFragment$$PresentersBinder` : PresenterBinder<OrderWaitingFragment>() {
    class OrderWaitingPresenterFieldBinding : PresenterField<OrderWaitingFragment>("presenter", null, OrderWaitingPresenter::class.java) {
        override fun bind(target: OrderWaitingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderWaitingPresenter
        }

        override fun providePresenter(target: OrderWaitingFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
    override fun getPresenterFields(): MutableList<PresenterField<in OrderWaitingFragment>> {
        val presenterFields: MutableList<PresenterField<in OrderWaitingFragment>> = mutableListOf()
        // A new list is built on each call and holds only this one binding.
        presenterFields.add(OrderWaitingPresenterFieldBinding())
        return presenterFields
    }
}
