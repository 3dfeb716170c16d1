/*
 * Binds the fragment's presenter field for Moxy: getPresenterFields returns one field binder,
 * whose bind casts the given presenter and stores it in the fragment, and whose providePresenter
 * reads that same field back.
 */
package com.gartebex.ui.main.bonuses.typeBasic

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BonusesTypeBasicFragment$$PresentersBinder` : PresenterBinder<BonusesTypeBasicFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BonusesTypeBasicFragment>> {
        return mutableListOf(BasicPresenterFieldBinder())
    }

    internal inner class BasicPresenterFieldBinder : PresenterField<BonusesTypeBasicFragment>(
        "presenter",
        null as String?,
        BonusesTypeBasicPresenter::class.java
    ) {
        override fun bind(target: BonusesTypeBasicFragment, presenter: MvpPresenter<*>) {
            val fragmentTarget = target
            // A presenter of any other type fails the cast with ClassCastException before the
            // field is assigned.
            fragmentTarget.presenter = presenter as BonusesTypeBasicPresenter
        }

        /**
         * Reads the lateinit field, so calling this before bind throws.
         */
        override fun providePresenter(target: BonusesTypeBasicFragment): MvpPresenter<*> {
            val fragmentTarget = target
            return fragmentTarget.presenter
        }
    }
}
