/*
 * Describes one presenter field to Moxy: its name "presenter", a null tag and the
 * EditOrderCommentPresenter class. getPresenterFields returns a list holding a single
 * PresenterFieldBinder.
 */
package com.gartebex.ui.main.orderOptions.editOrderComment

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Hands Moxy the presenter field of EditOrderCommentFragment so it can set and read it.
 */
class `EditOrderCommentFragment$$PresentersBinder` : PresenterBinder<EditOrderCommentFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in EditOrderCommentFragment>> =
    mutableListOf<PresenterField<in EditOrderCommentFragment>>(PresenterFieldBinder())

  inner class PresenterFieldBinder : PresenterField<EditOrderCommentFragment>(
      "presenter",
      null,
      EditOrderCommentPresenter::class.java
    ) {
    override fun bind(target: EditOrderCommentFragment, presenter: MvpPresenter<*>) {
      // The cast throws ClassCastException if Moxy passes any other presenter type.
      target.presenter = presenter as EditOrderCommentPresenter
    }

    override fun providePresenter(delegate: EditOrderCommentFragment): MvpPresenter<*> =
      delegate.presenter
  }
}
