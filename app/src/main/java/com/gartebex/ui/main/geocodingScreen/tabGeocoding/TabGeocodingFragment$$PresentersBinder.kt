/*
 * Connects the fragment's single `presenter` field to the Moxy presenter machinery.
 * getPresenterFields returns a one-item list holding the inner binding, which writes a supplied
 * presenter into the fragment and reads it back from that same field.
 */
package com.gartebex.ui.main.geocodingScreen.tabGeocoding

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TabGeocodingFragment$$PresentersBinder` : PresenterBinder<TabGeocodingFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in TabGeocodingFragment>> {
        val presenterFields = ArrayList<PresenterField<in TabGeocodingFragment>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding : PresenterField<TabGeocodingFragment>(
        "presenter",
        null,
        TabGeocodingPresenter::class.java
    ) {
        override fun bind(target: TabGeocodingFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if any presenter other than a
            // TabGeocodingPresenter is passed.
            target.presenter = presenter as TabGeocodingPresenter
        }

        override fun providePresenter(target: TabGeocodingFragment): MvpPresenter<*> {
            return target.presenter
        }
    }

}
