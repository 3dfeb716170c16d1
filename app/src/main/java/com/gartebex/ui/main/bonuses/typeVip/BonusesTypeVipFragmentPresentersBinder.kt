/*
 * Gives Moxy access to the VIP fragment's presenter field: the single field binder from
 * getPresenterFields stores the presenter passed to bind, and providePresenter returns that stored
 * instance.
 */
package com.gartebex.ui.main.bonuses.typeVip

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `BonusesTypeVipFragment$$PresentersBinder` : PresenterBinder<BonusesTypeVipFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in BonusesTypeVipFragment>> {
        // Each call builds a fresh one-element list, so changing it does not affect later calls.
        return mutableListOf(VipPresenterFieldBinder())
    }
    internal inner class VipPresenterFieldBinder : PresenterField<BonusesTypeVipFragment>(
            "presenter",
            null as String?,
            BonusesTypeVipPresenter::class.java
    ) {
        override fun bind(target: BonusesTypeVipFragment, presenter: MvpPresenter<*>) {
            val fragmentTarget = target
            fragmentTarget.presenter = presenter as BonusesTypeVipPresenter
        }

        /**
         * Reads the lateinit field, so calling this before bind throws.
         */
        override fun providePresenter(target: BonusesTypeVipFragment): MvpPresenter<*> {
            val fragmentTarget = target
            return fragmentTarget.presenter
        }
    }
}
