/*
 * getPresenterFields returns a list with only this one entry. providePresenter returns the
 * fragment's own presenter field rather than building one, so that field must be set before Moxy
 * asks. bind writes back whatever presenter Moxy keeps for the fragment.
 */
package com.gartebex.ui.main.departureAddressMapScreen

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Hands Moxy the presenter field of DepartureMapFragment so it can set and read it.
 */
class `DepartureMapFragment$$PresentersBinder` : PresenterBinder<DepartureMapFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in DepartureMapFragment>> =
    mutableListOf<PresenterField<in DepartureMapFragment>>(PresenterFieldBinder())

  inner class PresenterFieldBinder : PresenterField<DepartureMapFragment>(
      "presenter",
      null,
      DepartureMapPresenter::class.java
    ) {
    override fun bind(target: DepartureMapFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as DepartureMapPresenter
    }

    override fun providePresenter(delegate: DepartureMapFragment): MvpPresenter<*> =
      delegate.presenter
  }
}
