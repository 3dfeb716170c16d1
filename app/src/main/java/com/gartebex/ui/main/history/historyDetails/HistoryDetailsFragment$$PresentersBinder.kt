/*
 * Tells Moxy how to fill the fragment's presenter field. getPresenterFields returns one binding
 * that names the field "presenter", gives no tag and targets HistoryDetailsPresenter; bind stores
 * the presenter Moxy supplies, and providePresenter returns the fragment's current one.
 */
package com.gartebex.ui.main.history.historyDetails

import java.util.ArrayList
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `HistoryDetailsFragment$$PresentersBinder` : PresenterBinder<HistoryDetailsFragment>() {

    public override fun getPresenterFields(): List<PresenterField<in HistoryDetailsFragment>> {
        val list = ArrayList<PresenterField<in HistoryDetailsFragment>>(1)
        list.add(PresenterFieldBinding())
        return list
    }

    inner class PresenterFieldBinding : PresenterField<HistoryDetailsFragment>("presenter",
            null,
            HistoryDetailsPresenter::class.java) {

        override fun bind(delegate: HistoryDetailsFragment, presenter: MvpPresenter<*>) {
            // The cast throws ClassCastException if Moxy supplies any other presenter type.
            delegate.presenter = presenter as HistoryDetailsPresenter
        }

        public override fun providePresenter(delegate: HistoryDetailsFragment): MvpPresenter<*> {
            // This reads a lateinit field, so it throws if called before bind has set it.
            return delegate.presenter
        }
    }
}
