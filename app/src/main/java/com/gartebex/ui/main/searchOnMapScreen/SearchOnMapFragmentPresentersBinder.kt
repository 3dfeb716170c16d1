/*
 * Connects a SearchOnMapFragment to its SearchOnMapPresenter for Moxy. getPresenterFields returns
 * a single field. Through that field, providePresenter gets a new presenter from the fragment's
 * createPresenter, and bind casts the presenter it is given and stores it in the fragment's
 * presenter property.
 */
package com.gartebex.ui.main.searchOnMapScreen

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `SearchOnMapFragment$$PresentersBinder` : PresenterBinder<SearchOnMapFragment>() {

    class SearchPresenterField : PresenterField<SearchOnMapFragment>(
            "presenter",
            null,
            SearchOnMapPresenter::class.java
    ) {
        override fun bind(target: SearchOnMapFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as SearchOnMapPresenter
        }

        override fun providePresenter(delegateTag: SearchOnMapFragment): MvpPresenter<*> {
            return delegateTag.createPresenter()
        }
    }

    override fun getPresenterFields(): MutableList<PresenterField<in SearchOnMapFragment>> =
            mutableListOf(SearchPresenterField())
}
