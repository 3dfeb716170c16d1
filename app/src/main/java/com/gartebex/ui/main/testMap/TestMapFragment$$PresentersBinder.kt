/*
 * getPresenterFields builds a new one-element list on each call. The binder gets presenters from
 * the fragment's own providePresenter method and writes Moxy's chosen instance into the fragment's
 * presenter field.
 */
package com.gartebex.ui.main.testMap

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Hands Moxy the presenter field of TestMapFragment so it can set and read it.
 */
class `TestMapFragment$$PresentersBinder` : PresenterBinder<TestMapFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in TestMapFragment>> =
    mutableListOf<PresenterField<in TestMapFragment>>(PresenterFieldBinder())

  inner class PresenterFieldBinder : PresenterField<TestMapFragment>(
      "presenter",
      null,
      TestMapPresenter::class.java
    ) {
    override fun bind(target: TestMapFragment, presenter: MvpPresenter<*>) {
      // The cast throws if Moxy passes any presenter other than a TestMapPresenter.
      target.presenter = presenter as TestMapPresenter
    }

    override fun providePresenter(delegate: TestMapFragment): MvpPresenter<*> =
      delegate.providePresenter()
  }
}
