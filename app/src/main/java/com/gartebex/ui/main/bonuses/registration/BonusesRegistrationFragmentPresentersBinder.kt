/*
 * Connects BonusesRegistrationFragment to Moxy's presenter handling. It declares one presenter
 * field named "presenter" of type BonusesRegistrationPresenter, bind writes the instance Moxy
 * supplies into the fragment's lateinit field, and providePresenter returns that field.
 */
package com.gartebex.ui.main.bonuses.registration

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

open class `BonusesRegistrationFragment$$PresentersBinder` : PresenterBinder<BonusesRegistrationFragment>() {
    override fun getPresenterFields(): List<PresenterField<in BonusesRegistrationFragment>> = listOf(BonusesRegistrationPresenterField())

    inner class BonusesRegistrationPresenterField : PresenterField<BonusesRegistrationFragment>(
        "presenter", null, BonusesRegistrationPresenter::class.java) {

        override fun bind(target: BonusesRegistrationFragment, presenter: MvpPresenter<*>) {
            // This cast fails for any other presenter type.
            target.presenter = presenter as BonusesRegistrationPresenter
        }

        override fun providePresenter(delegateTarget: BonusesRegistrationFragment): MvpPresenter<*> = delegateTarget.presenter
    }
}
