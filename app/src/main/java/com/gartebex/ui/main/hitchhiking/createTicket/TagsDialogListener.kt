/*
 * Passes the dialog's tags string unchanged, null included, to the fragment's presenter.
 */
package com.gartebex.ui.main.hitchhiking.createTicket


class TagsDialogListener(private val fragment: HitchhikingCreateTicketFragment) : (String?) -> Unit {
    override fun invoke(tags: String?) {
        fragment.presenter.onTagsSet(tags)
    }
}
