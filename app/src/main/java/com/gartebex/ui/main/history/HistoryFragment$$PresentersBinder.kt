/*
 * Connects HistoryFragment's `presenter` field to Moxy. The list returned by getPresenterFields
 * holds one binding, which casts an incoming presenter to HistoryPresenter, stores it in the
 * fragment and returns that same field when asked.
 */
package com.gartebex.ui.main.history

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `HistoryFragment$$PresentersBinder` : PresenterBinder<HistoryFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in HistoryFragment>> {
        val presenterFields = ArrayList<PresenterField<in HistoryFragment>>(1)
        presenterFields.add(PresenterFieldBinding())
        return presenterFields
    }

    inner class PresenterFieldBinding : PresenterField<HistoryFragment>(
        "presenter",
        null,
        HistoryPresenter::class.java
    ) {
        override fun bind(target: HistoryFragment, presenter: MvpPresenter<*>) {
            // Throws ClassCastException for any presenter type other than HistoryPresenter.
            target.presenter = presenter as HistoryPresenter
        }

        override fun providePresenter(target: HistoryFragment): MvpPresenter<*> {
            return target.presenter
        }
    }

}
