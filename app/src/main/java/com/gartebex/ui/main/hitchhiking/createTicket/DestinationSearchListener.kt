/*
 * Sends each destination query to the presenter, which clears old results and loads new ones.
 */
package com.gartebex.ui.main.hitchhiking.createTicket


class DestinationSearchListener(private val fragment: HitchhikingCreateTicketFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.presenter.searchDestination(query)
    }
}
