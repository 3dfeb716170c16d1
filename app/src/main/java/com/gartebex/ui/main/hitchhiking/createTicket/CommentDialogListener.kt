/*
 * Hands the text entered in the comment dialog to the presenter unchanged.
 */
package com.gartebex.ui.main.hitchhiking.createTicket


class CommentDialogListener(private val fragment: HitchhikingCreateTicketFragment) : (String) -> Unit {
    override fun invoke(comment: String) {
        fragment.presenter.onCommentSet(comment)
    }
}
