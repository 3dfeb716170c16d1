/*
 * Tells Moxy how to fill this fragment's @InjectPresenter field. One PresenterField, named
 * "presenter" with no tag, is declared for HitchhikingCreateTicketPresenter.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `HitchhikingCreateTicketFragment$$PresentersBinder` : PresenterBinder<HitchhikingCreateTicketFragment>() {

    override fun getPresenterFields(): MutableList<PresenterField<in HitchhikingCreateTicketFragment>> {
        return mutableListOf<PresenterField<in HitchhikingCreateTicketFragment>>(PresenterFieldBinding())
    }

    inner class PresenterFieldBinding : PresenterField<HitchhikingCreateTicketFragment>("presenter", null, HitchhikingCreateTicketPresenter::class.java) {
        override fun bind(target: HitchhikingCreateTicketFragment, presenter: MvpPresenter<*>) {
            // The cast assumes Moxy supplies an instance of the declared presenter class; any
            // other type throws ClassCastException.
            target.presenter = presenter as HitchhikingCreateTicketPresenter
        }

        override fun providePresenter(target: HitchhikingCreateTicketFragment): MvpPresenter<*> = target.presenter
    }
}
