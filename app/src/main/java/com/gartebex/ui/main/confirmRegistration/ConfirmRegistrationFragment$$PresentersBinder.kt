/*
 * Registers the fragment's one presenter field with Moxy. The inner class named PresenterBinder is
 * what getPresenterFields adds, not Moxy's class of that name. bind casts and stores Moxy's
 * presenter, and providePresenter returns the fragment's current presenter field.
 */
package com.gartebex.ui.main.confirmRegistration

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `ConfirmRegistrationFragment$$PresentersBinder` : PresenterBinder<ConfirmRegistrationFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in ConfirmRegistrationFragment>> {
        val presenters = ArrayList<PresenterField<in ConfirmRegistrationFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<ConfirmRegistrationFragment>("presenter", null, ConfirmRegistrationPresenter::class.java) {
        override fun bind(target: ConfirmRegistrationFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as ConfirmRegistrationPresenter
        }

        override fun providePresenter(target: ConfirmRegistrationFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
