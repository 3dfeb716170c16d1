/*
 * Moxy presenter binder for DestinationAddressesFragment. It declares one field named "presenter"
 * with no tag and type DestinationAddressesPresenter. bind stores the supplied presenter into the
 * fragment's lateinit field. providePresenter reads that same field, so calling it before bind
 * throws UninitializedPropertyAccessException.
 */
package com.gartebex.ui.main.orderCreation.destinationAddresses

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `DestinationAddressesFragment$$PresentersBinder` : PresenterBinder<DestinationAddressesFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in DestinationAddressesFragment>> {
        val fields = ArrayList<PresenterField<in DestinationAddressesFragment>>(1)
        fields.add(DestinationPresenterField())
        return fields
    }

    inner class DestinationPresenterField : PresenterField<DestinationAddressesFragment>(
        "presenter",
        null,
        DestinationAddressesPresenter::class.java
    ) {

        override fun bind(target: DestinationAddressesFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as DestinationAddressesPresenter
        }

        override fun providePresenter(delegate: DestinationAddressesFragment): MvpPresenter<*> {
            return delegate.presenter
        }
    }
}
