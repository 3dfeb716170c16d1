/*
 * Forwards each origin query string to the fragment's presenter, one search per call.
 */
package com.gartebex.ui.main.hitchhiking.createTicket


class OriginSearchListener(private val fragment: HitchhikingCreateTicketFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        fragment.presenter.searchOrigin(query)
    }
}
