/*
 * Lets Moxy reach the fragment's presenter field. getPresenterFields lists exactly one field,
 * named "presenter" and typed HitchhikingEditTicketPresenter, and bind casts the presenter Moxy
 * supplies and stores it in the fragment.
 */
package com.gartebex.ui.main.hitchhiking.editTicket

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `HitchhikingEditTicketFragment$$PresentersBinder` : PresenterBinder<HitchhikingEditTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in HitchhikingEditTicketFragment>> {
        val presenters = ArrayList<PresenterField<in HitchhikingEditTicketFragment>>(1)
        presenters.add(HitchhikingEditTicketPresenterField())
        return presenters
    }

    inner class HitchhikingEditTicketPresenterField : PresenterField<HitchhikingEditTicketFragment>("presenter", null, HitchhikingEditTicketPresenter::class.java) {
        override fun bind(target: HitchhikingEditTicketFragment, presenter: MvpPresenter<*>) {
            // The cast succeeds only for that presenter type; any other MvpPresenter throws
            // ClassCastException.
            target.presenter = presenter as HitchhikingEditTicketPresenter
        }

        override fun providePresenter(target: HitchhikingEditTicketFragment): MvpPresenter<*> {
            return target.presenter
        }
    }
}
