/*
 * Registers the fragment's single presenter field with Moxy. bind writes the presenter Moxy keeps
 * into the fragment. providePresenter returns whatever the fragment's presenter field already
 * holds instead of building one, so that field must be set before Moxy asks for a presenter.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusHistory

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BonusHistoryFragment$$PresentersBinder` : PresenterBinder<BonusHistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in BonusHistoryFragment>> {
        val presenters = ArrayList<PresenterField<in BonusHistoryFragment>>(1)
        presenters.add(BonusHistoryPresenterField())
        return presenters
    }

    inner class BonusHistoryPresenterField : PresenterField<BonusHistoryFragment>("presenter", null, BonusHistoryPresenter::class.java) {
        override fun bind(target: BonusHistoryFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as BonusHistoryPresenter
        }

        override fun providePresenter(target: BonusHistoryFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
