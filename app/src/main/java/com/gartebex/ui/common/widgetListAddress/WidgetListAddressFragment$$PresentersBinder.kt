/*
 * Tells Moxy how to store the presenter of WidgetListAddressFragment. One field entry, keyed
 * "presenter", is registered for WidgetListAddressPresenter. Its bind casts the presenter and
 * stores it in the fragment's lateinit field, and its providePresenter returns that field.
 */
package com.gartebex.ui.common.widgetListAddress

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `WidgetListAddressFragment$$PresentersBinder` : PresenterBinder<WidgetListAddressFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in WidgetListAddressFragment>> {
        val presenters = ArrayList<PresenterField<in WidgetListAddressFragment>>(1)
        presenters.add(WidgetListAddressPresenterField())
        return presenters
    }

    inner class WidgetListAddressPresenterField : PresenterField<WidgetListAddressFragment>("presenter", null, WidgetListAddressPresenter::class.java) {

        override fun bind(target: WidgetListAddressFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as WidgetListAddressPresenter
        }

        override fun providePresenter(target: WidgetListAddressFragment): MvpPresenter<*> {
            // Returns the fragment's own field, so it must already be bound; otherwise Kotlin
            // throws UninitializedPropertyAccessException.
            return target.presenter
        }
    }
}
