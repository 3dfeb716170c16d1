/*
 * Acts as the Moxy view for MyOrdersPresenter, showing the client's tickets in a paged,
 * pull-to-refresh list and opening a detail sheet for a tapped ticket. Adapter taps go to the
 * presenter, which calls back showTicketDetails or updateTicket; these fill one of two reused
 * sheets and wire its buttons to the companion helpers. The helpers dismiss the sheet, reset its
 * guard flag and hand the ticket back to the presenter. Pages arrive through showTickets as
 * appends, while replaceTickets swaps the whole list. Every view method uses the layout's views,
 * so each only works once the view exists.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.ClientTicket
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.customView.PagingRecyclerView
import com.gartebex.ui.main.hitchhike.HitchhikeActiveSheet
import com.gartebex.ui.main.hitchhike.HitchhikeClosedDialog
import com.gartebex.util.ViewUtils
import com.gartebex.util.hideKeyboard
import com.gartebex.util.show
import kotlinx.android.synthetic.main.fragment_my_orders.*
import moxy.presenter.InjectPresenter

class MyOrdersFragment : BaseFragment(), TicketsView {


    @InjectPresenter
    lateinit var presenter: MyOrdersPresenter
    private var titleDecoration: TitleDecoration? = null
    override val layoutResId
        get() = R.layout.fragment_my_orders

    /**
     * Both sheets are built once with the fragment and reused for every ticket; their fields are
     * overwritten before each show.
     */
    private val activeTicketSheet = HitchhikeClosedDialog()
    private val historyTicketSheet = HitchhikeActiveSheet()

    /**
     * The adapter starts with an empty list; a click passes the adapter position and ticket
     * straight to the presenter.
     */
    private val ticketAdapter = TicketsAdapter(arrayListOf()) { position, ticket ->
        presenter.onTicketClicked(position, ticket)
    }

    companion object {

        const val firstPage = 0

        /**
         * The helpers take the fragment explicitly so sheet callbacks can reach its sheets and
         * presenter; a null ticket makes them do nothing, leaving the sheet open and its flag
         * unchanged.
         */
        fun onHistoryTicketAction(
            fragment: MyOrdersFragment,
            position: Int,
            ticket: ClientTicket?
        ) {
            ticket?.let{
                fragment.historyTicketSheet.dismiss()
                // Clearing the flag lets the next showTicketDetails open the sheet again.
                fragment.historyTicketSheet.shown = false
                fragment.presenter.processHistoryTicket(position, it)
            }
        }

        fun onActiveTicketAction(
            fragment: MyOrdersFragment,
            position: Int,
            ticket: ClientTicket?
        ) {
            ticket?.let{
                fragment.activeTicketSheet.dismiss()
                // On this sheet cancelled is the guard flag; clearing it lets the next
                // updateTicket show the sheet again.
                fragment.activeTicketSheet.cancelled = false
                fragment.presenter.processActiveTicket(position, it)
            }
        }

        fun onHistoryTicketSelected(
            fragment: MyOrdersFragment,
            ticket: ClientTicket?
        ) {
            ticket?.let{
                fragment.historyTicketSheet.dismiss()
                fragment.historyTicketSheet.shown = false
                fragment.presenter.selectHistoryTicket(it)
            }
        }

        fun onActiveTicketSelected(
            fragment: MyOrdersFragment,
            ticket: ClientTicket?
        ) {
            ticket?.let{
                fragment.activeTicketSheet.dismiss()
                fragment.activeTicketSheet.cancelled = false
                fragment.presenter.selectActiveTicket(it)
            }
        }
    }


    /**
     * Stops the refresh spinner and replaces the adapter's contents, whereas showTickets appends.
     */
    override fun replaceTickets(tickets: List<ClientTicket>) {
        fragmentMyOrdersSwipeRefreshLayout.isRefreshing = false
        ticketAdapter.replaceTickets(tickets)
    }

    /**
     * Fills the history sheet: origin "A" and destination "B" read "A - B", and null tags or
     * comment become empty strings.
     */
    override fun showTicketDetails(position: Int, ticket: ClientTicket, currencySign: String) {
        historyTicketSheet.price = ViewUtils.formatAmount(ticket.price) + currencySign
        historyTicketSheet.address = ticket.originAddress + " - " + ticket.destinationAddress
        historyTicketSheet.tags = ticket.tags ?: ""
        historyTicketSheet.comment = ticket.comment ?: ""
        historyTicketSheet.clientTicket = ticket
        historyTicketSheet.date = ViewUtils.formatDate(ticket.date, context)

        // The row at the position captured here pulses only if it is on screen; the nullable cast
        // keeps a missing holder from throwing.
        historyTicketSheet.onCallAction = { selectedTicket ->
            val viewHolder =
                fragmentMyOrdersPagingRecyclerView.findViewHolderForAdapterPosition(position) as TicketsAdapter.TicketViewHolder?
            viewHolder?.pulse()
            onHistoryTicketAction(this, position, selectedTicket)
        }
        historyTicketSheet.onDeleteAction = { selectedTicket ->
            onHistoryTicketSelected(this, selectedTicket)
        }
        // show commits a fragment transaction that runs later, so isAdded can still be false right
        // after; setting the flag first keeps a quick second call from showing the sheet twice.
        if (!historyTicketSheet.isAdded && !historyTicketSheet.isVisible && !historyTicketSheet.shown) {
            historyTicketSheet.shown = true
            historyTicketSheet.show(childFragmentManager, null)
        }
    }

    /**
     * Fills the active sheet like showTicketDetails; here deleteAction pulses the row and goes to
     * onActiveTicketAction, while callAction goes to onActiveTicketSelected.
     */
    override fun updateTicket(position: Int, ticket: ClientTicket, currencySign: String) {
        activeTicketSheet.price = ViewUtils.formatAmount(ticket.price) + currencySign
        activeTicketSheet.address = ticket.originAddress + " - " + ticket.destinationAddress
        activeTicketSheet.tags = ticket.tags ?: ""
        activeTicketSheet.comment = ticket.comment ?: ""
        activeTicketSheet.clientTicket = ticket
        activeTicketSheet.date = ViewUtils.formatDate(ticket.date, context)
        activeTicketSheet.deleteAction = { selectedTicket ->
            val viewHolder =
                fragmentMyOrdersPagingRecyclerView.findViewHolderForAdapterPosition(position) as TicketsAdapter.TicketViewHolder?
            viewHolder?.pulse()
            onActiveTicketAction(this, position, selectedTicket)
        }
        activeTicketSheet.callAction = { selectedTicket ->
            onActiveTicketSelected(this, selectedTicket)
        }
        if (!activeTicketSheet.isAdded && !activeTicketSheet.isVisible && !activeTicketSheet.cancelled) {
            activeTicketSheet.cancelled = true
            activeTicketSheet.show(childFragmentManager, null)
        }
    }

    override fun showListTitles(listTitles: HashMap<Int, String>) {
        // The decoration is attached only once; the field marks that it is already added
        if (titleDecoration == null) {
            titleDecoration = TitleDecoration(listTitles)
            fragmentMyOrdersPagingRecyclerView.addItemDecoration(TitleDecoration(listTitles))
        }
    }

    /**
     * position must index the adapter's list, or removeAt throws; only that one row is notified as
     * removed.
     */
    override fun removeTicket(position: Int) {
        ticketAdapter.tickets.removeAt(position)
        ticketAdapter.notifyItemRemoved(position)
    }

    private fun initToolbar(view: View) {
        toolbar.run {
            // The navigation click hides the keyboard first, then lets the presenter handle going
            // back.
            setupToolbar(
                toolbar,
                R.drawable.ic_arrow_back_white_24dp
            ) {
                view.hideKeyboard()
                presenter.onBackPressed()
            }
            toolbar.setBackgroundResource(R.drawable.bg_my_address_gradient)
            toolbarTitleTextView.run {
                this.show()
                setText(R.string.my_orders)
            }
        }
    }

    override fun showCurrencySign(currencySign: String) {
        ticketAdapter.currencySign = currencySign
    }

    override fun showTickets(tickets: List<ClientTicket>) {
        ticketAdapter.tickets.addAll(tickets)
        // The start index is the size after adding minus the count: 10 rows plus a page of 5 gives
        // size 15, so rows 10 to 14 are inserted.
        ticketAdapter.notifyItemRangeInserted(
            ticketAdapter.tickets.size - tickets.size,
            tickets.size
        )
        // An empty page leaves onLoadFinished uncalled.
        if (tickets.isNotEmpty()) {
            fragmentMyOrdersPagingRecyclerView?.onLoadFinished()
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        initToolbar(view)
        fragmentMyOrdersPagingRecyclerView.setAdapter(ticketAdapter)
        // Refresh colours and the refresh listener are set only when a context is present.
        context?.let {
            val color = ContextCompat.getColor(it, R.color.colorPrimary)
            fragmentMyOrdersSwipeRefreshLayout.setColorSchemeColors(color)
            fragmentMyOrdersSwipeRefreshLayout.setOnRefreshListener(OrdersRefreshListener(this))
        }
    }

    override fun initPagination() {
        fragmentMyOrdersPagingRecyclerView.setPagingListener(object :
            PagingRecyclerView.PagingListener {
            override fun onPageCompleted(i: Int) {

            }

            // The page number i is ignored; the presenter decides which page to load next.
            override fun loadPage(i: Int) {
                presenter.loadNextPage()
            }

        })
    }
}
