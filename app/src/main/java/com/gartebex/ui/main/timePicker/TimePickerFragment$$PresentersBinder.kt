/*
 * Connects the fragment's presenter field to moxy by registering one field entry, which creates a
 * TimePickerPresenter and assigns it back to the fragment.
 */
package com.gartebex.ui.main.timePicker

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `TimePickerFragment$$PresentersBinder` : PresenterBinder<TimePickerFragment>() {

  override fun getPresenterFields(): MutableList<PresenterField<in TimePickerFragment>> =
    mutableListOf<PresenterField<in TimePickerFragment>>(PresenterFieldBinder())

  inner class PresenterFieldBinder : PresenterField<TimePickerFragment>(
      "presenter",
      null,
      TimePickerPresenter::class.java
    ) {
    // The cast holds because the field entry declares TimePickerPresenter as its presenter class.
    override fun bind(target: TimePickerFragment, presenter: MvpPresenter<*>) {
      target.presenter = presenter as TimePickerPresenter
    }

    override fun providePresenter(delegate: TimePickerFragment): MvpPresenter<*> =
      delegate.presenter
  }
}
