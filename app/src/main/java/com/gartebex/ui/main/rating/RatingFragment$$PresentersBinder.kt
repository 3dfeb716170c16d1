/*
 * Tells Moxy that RatingFragment has one presenter field, tagged presenter and typed
 * RatingPresenter, and how to write it and read it.
 */
package com.gartebex.ui.main.rating

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RatingFragment$$PresentersBinder` : PresenterBinder<RatingFragment>() {
    override fun getPresenterFields(): List<PresenterField<in RatingFragment>> {
        val presenters = ArrayList<PresenterField<in RatingFragment>>(1)
        presenters.add(PresenterBinder())
        return presenters
    }

    inner class PresenterBinder : PresenterField<RatingFragment>("presenter", null, RatingPresenter::class.java) {
        override fun bind(target: RatingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as RatingPresenter
        }

        /**
         * The presenter is read from the fragment's lateinit field, so that field must be assigned
         * before Moxy asks for it, or Kotlin throws.
         */
        override fun providePresenter(target: RatingFragment): MvpPresenter<*> = target.presenter
    }
}
