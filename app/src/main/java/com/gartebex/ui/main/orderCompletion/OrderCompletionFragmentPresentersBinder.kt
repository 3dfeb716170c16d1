/*
 * Tells Moxy how to reach the presenter of OrderCompletionFragment: getPresenterFields reports one
 * field binding, and Moxy uses it to place an OrderCompletionPresenter into the fragment's
 * presenter field.
 */
package com.gartebex.ui.main.orderCompletion

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField
import java.util.ArrayList

class `OrderCompletionFragment$$PresentersBinder` : PresenterBinder<OrderCompletionFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OrderCompletionFragment>> {
        // Sized for its single entry, the binding for the field named "presenter".
        val list = ArrayList<PresenterField<in OrderCompletionFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    /**
     * Moxy assigns the provided presenter to the fragment's presenter field. providePresenter
     * hands back whatever that field currently holds.
     */
    inner class PresenterFieldBinding : PresenterField<OrderCompletionFragment>("presenter", null, OrderCompletionPresenter::class.java) {
        override fun bind(target: OrderCompletionFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy hands over any other presenter type.
            target.presenter = presenter as OrderCompletionPresenter;
        }

        override fun providePresenter(delegateTarget: OrderCompletionFragment): MvpPresenter<*>? {
            return delegateTarget.presenter
        }
    }
}
