/*
 * Shows client tickets as cards in a RecyclerView. Each TicketViewHolder fills in the texts, type
 * icons and click handler, and scales the card in from 0.8 the first time a ticket appears.
 * shownTicketIds is filled by TicketAnimationListener when a scale-in ends and is checked in bind,
 * so a ticket animates only until one of its animations completes. Detaching a view cancels its
 * animation and resets the scale, and pulse plays a separate shrink-and-grow effect when called.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ClientTicket
import com.gartebex.util.ViewUtils

class TicketsAdapter(driverTickets: ArrayList<ClientTicket>, private val onTicketClicked: (Int, ClientTicket) -> Unit) : RecyclerView.Adapter<TicketsAdapter.TicketViewHolder>(){

    /**
     * This holds the same list object the caller passed, not a copy, so replaceTickets and the
     * caller see each other's changes.
     */
    val tickets: ArrayList<ClientTicket> = driverTickets
    /**
     * The sign is read at bind time, so a new sign shows only on cards bound after it is set.
     */
    var currencySign: String = ""

    // Ids of tickets whose show animation has already finished
    internal val shownTicketIds = ArrayList<Long>()

    /**
     * Clears and refills the shared list in place, then redraws every item because no finer change
     * is reported.
     */
    fun replaceTickets(tickets: List<ClientTicket>) {
        this.tickets.clear()
        this.tickets.addAll(tickets)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = this.tickets.size

    override fun getItemId(position: Int): Long = this.tickets[position].id

    /**
     * Each ticket id becomes its own view type, so a holder is only reused for a ticket with the
     * same id truncated to Int; for example, id 42 gives type 42.
     */
    override fun getItemViewType(position: Int): Int = this.tickets[position].id.toInt()

    override fun onBindViewHolder(holder: TicketViewHolder, position: Int) = holder.bind(this.tickets[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder =
        TicketViewHolder(
            LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_my_orders_ticket, parent, false)
        )

    /**
     * Resetting here means a card that scrolls off mid-animation comes back at full size instead
     * of frozen part way.
     */
    override fun onViewDetachedFromWindow(holder: TicketViewHolder) {
        super.onViewDetachedFromWindow(holder)
        holder.recycle()
    }

    inner class TicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){

        /**
         * There is one animator per holder, reused across binds; it runs from 0.8 to 1 over 300
         * ms.
         */
        private val fadeInAnimator: ValueAnimator = ValueAnimator.ofFloat(0.8f, 1f).apply {
            interpolator = FastOutSlowInInterpolator()
            duration = 300
        }

        fun bind(clientTicket: ClientTicket) {
            itemView.findViewById<TextView>(R.id.itemMyOrdersTicketAddressTextView).text = "${clientTicket.originAddress} - ${clientTicket.destinationAddress}"
            itemView.findViewById<TextView>(R.id.itemMyOrdersTicketTimeTextView).text = ViewUtils.formatTime(clientTicket.date, itemView.context)
            itemView.findViewById<TextView>(R.id.itemMyOrdersTicketPriceTextView).text = "${ViewUtils.formatAmount(clientTicket.price)}$currencySign"
            itemView.findViewById<TextView>(R.id.itemMyOrdersTicketCommentTextView).text = clientTicket.comment
            // The index is found by id in the list at click time rather than taken from the bound
            // position; a missing id calls nothing, and a duplicated id calls once per match.
            ViewUtils.setOnClickListener(itemView.findViewById(R.id.itemMyOrdersTicketConstraintLayout)) {
                this@TicketsAdapter.tickets
                    .forEachIndexed { index: Int, ticket: ClientTicket ->
                        if (ticket.id == clientTicket.id) {
                            onTicketClicked(index, clientTicket)
                        }
                    }
            }

            val types = clientTicket.type
            // Icons are only made visible here; a null type leaves all three as the layout defines
            // them.
            if (types != null) {
                if (types.contains("Cargo")) {
                    ViewUtils.show(itemView.findViewById(R.id.itemMyOrdersTicketCargoImageView))
                }
                if (types.contains("Passenger")) {
                    ViewUtils.show(itemView.findViewById(R.id.itemMyOrdersTicketPassengerImageView))
                }
                if (types.contains("Package")) {
                    ViewUtils.show(itemView.findViewById(R.id.itemMyOrdersTicketPackageImageView))
                }
            }

            // The id is added only when the animation ends, so rebinding before then starts the
            // scale-in again.
            if (!shownTicketIds.contains(clientTicket.id)) {
                fadeInAnimator
                    .apply {
                        addUpdateListener { updatedAnimation ->
                            val value = updatedAnimation.animatedValue as Float
                            // The card is looked up on every frame and skipped if it is absent.
                            itemView.findViewById<CardView>(R.id.itemMyOrdersTicketCardView)
                                ?.apply {
                                    scaleX = value
                                    scaleY = value
                                }
                        }
                        addListener(
                            TicketAnimationListener(
                                this@TicketsAdapter,
                                clientTicket
                            )
                        )
                    }
                    .start()
            }
        }

        fun recycle() {
            // Cancelling also ends the animator, so the ticket's listener still marks it as shown.
            fadeInAnimator.cancel()
            itemView.findViewById<CardView>(R.id.itemMyOrdersTicketCardView)
                ?.apply {
                    scaleX = 1f
                    scaleY = 1f
                }
        }

        fun pulse() {
            // Shrinks the card from 1 to 0 in 150 ms, then a second animator grows it back to 1 in
            // another 150 ms, for 300 ms in all.
            val pulseAnimator = ValueAnimator.ofFloat(1f, 0.0f).apply {
                duration = 150

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) = Unit
                    override fun onAnimationEnd(animator: Animator) = Unit
                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationStart(animator: Animator) {
                        // Taps are disabled when the pulse starts, and nothing here turns them
                        // back on; only a later bind sets the listener again.
                        itemView.findViewById<ViewGroup>(R.id.itemMyOrdersTicketConstraintLayout)?.setOnClickListener(null)
                    }
                })

                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationRepeat(animator: Animator) = Unit
                    override fun onAnimationCancel(animator: Animator) = Unit
                    override fun onAnimationStart(animator: Animator) = Unit
                    override fun onAnimationEnd(animator: Animator) {
                        ValueAnimator.ofFloat(0.0f, 1f).apply {
                            duration = 150
                            addUpdateListener { updatedAnimation ->
                                val value = updatedAnimation.animatedValue as Float
                                itemView.findViewById<CardView>(R.id.itemMyOrdersTicketCardView)
                                    ?.apply {
                                        scaleX = value
                                        scaleY = value
                                    }
                            }
                        }.start()
                    }
                })

                addUpdateListener { updatedAnimation ->
                    val value = updatedAnimation.animatedValue as Float
                    itemView.findViewById<CardView>(R.id.itemMyOrdersTicketCardView)
                        ?.apply {
                            scaleX = value
                            scaleY = value
                        }
                }
            }
            pulseAnimator.start()
        }

    }
}
