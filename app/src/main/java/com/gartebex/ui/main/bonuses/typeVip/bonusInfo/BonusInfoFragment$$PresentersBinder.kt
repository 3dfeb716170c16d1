/*
 * Tells Moxy how to fill BonusInfoFragment's presenter field. getPresenterFields returns a list
 * with one PresenterField, tagged "presenter" and typed to BonusInfoPresenter. Moxy takes a
 * presenter from providePresenter and then hands it back through bind, which writes it into the
 * fragment.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusInfo

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BonusInfoFragment$$PresentersBinder` : PresenterBinder<BonusInfoFragment>() {

    override fun getPresenterFields(): List<PresenterField<in BonusInfoFragment>> {
        val presenterBinders: MutableList<PresenterField<in BonusInfoFragment>> = ArrayList(1)

        presenterBinders.add(BonusInfoPresenterFieldBinder())

        return presenterBinders
    }

    inner class BonusInfoPresenterFieldBinder : PresenterField<BonusInfoFragment>("presenter", null, BonusInfoPresenter::class.java) {
        override fun bind(target: BonusInfoFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds because the field declares BonusInfoPresenter as its presenter
            // class.
            target.presenter = presenter as BonusInfoPresenter
        }

        override fun providePresenter(delegateView: BonusInfoFragment): MvpPresenter<*> {
            // Returns whatever the fragment's lateinit presenter field holds when Moxy asks.
            return delegateView.presenter
        }
    }
}
