/*
 * Tells Moxy how to fill WidgetOrderCheckFragment's presenter field. It registers one field entry,
 * named "presenter" with no tag, and its bind step stores the presenter Moxy supplies into the
 * fragment.
 */
package com.gartebex.ui.common.widgetOrderCheck

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `WidgetOrderCheckFragment$$PresentersBinder` : PresenterBinder<WidgetOrderCheckFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<in WidgetOrderCheckFragment>> =
            mutableListOf<PresenterField<in WidgetOrderCheckFragment>>().apply {
                add(PresenterFieldBinding())
            }


    inner class PresenterFieldBinding : PresenterField<WidgetOrderCheckFragment>("presenter", null, WidgetOrderCheckPresenter::class.java) {
        /**
         * The cast holds because the field entry declares WidgetOrderCheckPresenter as its
         * presenter class.
         */
        override fun bind(target: WidgetOrderCheckFragment, presenter: MvpPresenter<*>)
                = with(target) { this.presenter = presenter as WidgetOrderCheckPresenter }

        override fun providePresenter(target: WidgetOrderCheckFragment): MvpPresenter<*> =
                with(target) { presenter }
    }
}
