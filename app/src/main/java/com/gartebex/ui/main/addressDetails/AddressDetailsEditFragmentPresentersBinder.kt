/*
 * Registers the fragment's one Moxy presenter field, named "presenter", so Moxy can attach an
 * AddressDetailsEditPresenter to it. bind writes the presenter into the fragment's lateinit
 * property, and providePresenter reads that property back.
 */
package com.gartebex.ui.main.addressDetails

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AddressDetailsEditFragment$$PresentersBinder` : PresenterBinder<AddressDetailsEditFragment>() {
    override fun getPresenterFields(): List<PresenterField<in AddressDetailsEditFragment>> {
        // Capacity 1 matches the single presenter field registered below.
        val presenters = ArrayList<PresenterField<in AddressDetailsEditFragment>>(1)
        presenters.add(AddressDetailsEditPresenterField())
        return presenters
    }

    inner class AddressDetailsEditPresenterField : PresenterField<AddressDetailsEditFragment>("presenter", null, AddressDetailsEditPresenter::class.java) {
        /**
         * The cast matches the AddressDetailsEditPresenter class this field was declared with
         * above.
         */
        override fun bind(target: AddressDetailsEditFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AddressDetailsEditPresenter
        }

        override fun providePresenter(target: AddressDetailsEditFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
