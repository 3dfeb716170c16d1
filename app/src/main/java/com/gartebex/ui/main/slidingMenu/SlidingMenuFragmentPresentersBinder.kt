/*
 * Lets Moxy inject the presenter: getPresenterFields returns a one-item list whose binding writes
 * the presenter into SlidingMenuFragment's presenter field and reads it back through
 * providePresenter.
 */
package com.gartebex.ui.main.slidingMenu

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SlidingMenuFragment$$PresentersBinder` : PresenterBinder<SlidingMenuFragment>() {
    override fun getPresenterFields() = ArrayList<PresenterField<in SlidingMenuFragment>>(1).also {
        it.add(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<Any>("presenter", null, SlidingMenuPresenter::class.java) {
        /**
         * The casts assume the target is a SlidingMenuFragment; any other target throws
         * ClassCastException.
         */
        override fun bind(target: Any, presenter: MvpPresenter<*>) {
            (target as SlidingMenuFragment).presenter = presenter as SlidingMenuPresenter
        }

        override fun providePresenter(target: Any) = (target as SlidingMenuFragment).presenter
    }
}
