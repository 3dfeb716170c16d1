/*
 * Binds GeocodingFragment's presenter field for Moxy: the single PresenterField names the field
 * "presenter" with no tag and type GeocodingPresenter, bind casts the supplied presenter into that
 * field, and providePresenter returns the fragment's current field value.
 */
package com.gartebex.ui.main.geocodingScreen

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `GeocodingFragment$$PresentersBinder` : PresenterBinder<GeocodingFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in GeocodingFragment>> =
        mutableListOf(PresenterFieldBinding())

    inner class PresenterFieldBinding : PresenterField<GeocodingFragment>(
        "presenter", null, GeocodingPresenter::class.java
    ) {
        override fun bind(target: GeocodingFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as GeocodingPresenter
        }

        override fun providePresenter(delegate: GeocodingFragment): MvpPresenter<*> =
            delegate.presenter
    }
}
