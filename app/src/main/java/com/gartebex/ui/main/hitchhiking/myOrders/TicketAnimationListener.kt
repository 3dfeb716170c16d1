/*
 * Marks a ticket as shown in its adapter once its scale-in animation ends, so TicketsAdapter.bind
 * does not animate that ticket again.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import android.animation.Animator

import com.gartebex.models.ui.ClientTicket

internal class TicketAnimationListener(private val adapter: TicketsAdapter, private val ticket: ClientTicket) :
    Animator.AnimatorListener {
    override fun onAnimationRepeat(animator: Animator) = Unit
    override fun onAnimationCancel(animator: Animator) = Unit
    override fun onAnimationStart(animator: Animator) = Unit
    /**
     * This also runs after a cancel.
     */
    override fun onAnimationEnd(animator: Animator) {
        adapter.shownTicketIds.add(ticket.id)
    }
}
