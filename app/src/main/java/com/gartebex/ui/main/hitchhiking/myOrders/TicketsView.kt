/*
 * Declares the commands a presenter sends to the ticket list screen: loading or replacing tickets,
 * removing or updating one by position, titles, pagination setup, currency sign and ticket
 * details.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import com.gartebex.models.ui.ClientTicket

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * SkipStrategy keeps no command for replay, so a view that attaches later misses commands sent
 * while it was away.
 */
@StateStrategyType(value = SkipStrategy::class)
interface TicketsView : MvpView {
    fun showTickets(tickets: List<ClientTicket>)
    fun replaceTickets(tickets: List<ClientTicket>)
    fun removeTicket(position: Int)
    fun showListTitles(listTitles: HashMap<Int, String>)
    fun initPagination()
    fun updateTicket(position: Int, clientTicket: ClientTicket, currencySign: String)
    fun showCurrencySign(currencySign: String)
    fun showTicketDetails(position: Int, clientTicket: ClientTicket, currencySign: String)
}
