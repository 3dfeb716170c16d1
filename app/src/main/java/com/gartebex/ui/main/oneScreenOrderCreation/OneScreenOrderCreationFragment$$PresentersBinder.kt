/*
 * Moxy uses the single field binder to inject the presenter into OneScreenOrderCreationFragment
 * and to read it back. The field has the tag "presenter" and a null presenter id, and it creates
 * presenters of class OneScreenOrderCreationPresenter.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Hands Moxy the presenter field of OneScreenOrderCreationFragment so it can set and read it.
 */
class `OneScreenOrderCreationFragment$$PresentersBinder` : PresenterBinder<OneScreenOrderCreationFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in OneScreenOrderCreationFragment>> =
    mutableListOf<PresenterField<in OneScreenOrderCreationFragment>>(PresenterFieldBinder())

  inner class PresenterFieldBinder : PresenterField<OneScreenOrderCreationFragment>(
      "presenter",
      null,
      OneScreenOrderCreationPresenter::class.java
    ) {
    override fun bind(target: OneScreenOrderCreationFragment, presenter: MvpPresenter<*>) {
      // The cast relies on Moxy passing the presenter class given in the constructor above.
      target.presenter = presenter as OneScreenOrderCreationPresenter
    }

    // Returns whatever the fragment's presenter field holds, so that field must already be
    // assigned when Moxy calls this.
    override fun providePresenter(delegate: OneScreenOrderCreationFragment): MvpPresenter<*> =
      delegate.presenter
  }
}
