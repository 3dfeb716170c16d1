/*
 * Tells Moxy how to reach the fragment's presenter field. getPresenterFields lists one binding,
 * for the field named "presenter", with no tag and ProcessingDestinationAddressPresenter as its
 * type. Moxy writes the created or restored presenter into the field through bind and reads it
 * back through providePresenter.
 */
package com.gartebex.ui.main.orderProcessing.destinationAddresses

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ProcessingDestinationAddressFragment$$PresentersBinder` : PresenterBinder<ProcessingDestinationAddressFragment>() {

    /**
     * Registers the fragment's presenter field; bind casts the supplied presenter, so any other
     * presenter type throws ClassCastException.
     */
    inner class PresenterFieldBinding : PresenterField<ProcessingDestinationAddressFragment>("presenter", null, ProcessingDestinationAddressPresenter::class.java) {
        override fun bind(delegated: ProcessingDestinationAddressFragment, presenter: MvpPresenter<*>) { delegated.presenter = presenter as ProcessingDestinationAddressPresenter }
        override fun providePresenter(delegated: ProcessingDestinationAddressFragment) = delegated.presenter
    }

    override fun getPresenterFields() = arrayListOf<PresenterField<in ProcessingDestinationAddressFragment>>(
        PresenterFieldBinding()
    )
}
