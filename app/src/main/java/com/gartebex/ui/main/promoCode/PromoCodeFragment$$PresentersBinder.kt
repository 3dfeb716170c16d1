/*
 * Connects PromoCodeFragment's presenter field to Moxy. The single field binding, tagged
 * "presenter", stores the PromoCodePresenter that Moxy hands over, and returns whatever that field
 * holds when Moxy asks for one.
 */
package com.gartebex.ui.main.promoCode

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `PromoCodeFragment$$PresentersBinder` : PresenterBinder<PromoCodeFragment>() {
    override fun getPresenterFields() = listOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<PromoCodeFragment>("presenter", null, PromoCodePresenter::class.java) {
        override fun bind(fragment: PromoCodeFragment, presenter: MvpPresenter<*>) {
            fragment.presenter = presenter as PromoCodePresenter
        }

        override fun providePresenter(fragment: PromoCodeFragment) = fragment.presenter
    }
}
