/*
 * Forwards a tap on the comment field to the presenter, which opens the comment dialog.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import android.view.View

class CommentClickListener(private val fragment: HitchhikingCreateTicketFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.presenter.onCommentClicked()
    }
}
