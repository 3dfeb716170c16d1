/*
 * Lets Moxy set and read MyAddressDetailsFragment.presenter through one PresenterField with the
 * tag "presenter" and no presenter id.
 */
package com.gartebex.ui.main.myAddresses.details

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `MyAddressDetailsFragment$$PresentersBinder` : PresenterBinder<MyAddressDetailsFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in MyAddressDetailsFragment>> {
        val presenters = ArrayList<PresenterField<in MyAddressDetailsFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<MyAddressDetailsFragment>("presenter", null, MyAddressDetailsPresenter::class.java) {
        override fun bind(target: MyAddressDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy passes a MyAddressDetailsPresenter, as declared in the field's
            // constructor.
            target.presenter = presenter as MyAddressDetailsPresenter
        }

        /**
         * Returns the value already in the fragment's field instead of building a new presenter,
         * so the field must be set before Moxy asks.
         */
        override fun providePresenter(target: MyAddressDetailsFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
