/*
 * Tells Moxy how to reach AgreementFragment's presenter field. The one entry, named "presenter"
 * with a null tag, binds by casting the supplied presenter to AgreementPresenter and assigning it.
 * providePresenter returns whatever instance the fragment already holds in that field.
 */
package com.gartebex.ui.main.agreement

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `AgreementFragment$$PresentersBinder` : PresenterBinder<AgreementFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<AgreementFragment>> {
        return ArrayList<PresenterField<AgreementFragment>>(1).apply {
            add(PresenterFieldBinding())
        }
    }

    inner class PresenterFieldBinding : PresenterField<AgreementFragment>("presenter", null,
            AgreementPresenter::class.java) {
        override fun bind(target: AgreementFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as AgreementPresenter
        }

        override fun providePresenter(target: AgreementFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
