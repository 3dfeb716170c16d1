/*
 * Forwards the orders screen's commands to attached views through Moxy's queue. Every command here
 * uses SkipStrategy. A call made while no view is attached is dropped, and a view attached later
 * gets no replay of tickets, titles or pagination setup. Each command object holds its arguments
 * and repeats the call in apply.
 */
package com.gartebex.ui.main.hitchhiking.myOrders

import com.gartebex.models.ui.ClientTicket
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class MyOrdersViewState : MvpViewState<TicketsView>(), TicketsView {
    /**
     * beforeApply runs first so the strategy sees the command. With SkipStrategy nothing is
     * queued, so with no view attached the command is simply lost.
     */
    private fun run(command: ViewCommand<TicketsView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    override fun showTickets(tickets: List<ClientTicket>) = run(ShowTicketsCommand(tickets))
    override fun replaceTickets(tickets: List<ClientTicket>) = run(ReplaceTicketsCommand(tickets))
    /**
     * position is the row index the presenter computes from its active and history lists.
     */
    override fun removeTicket(position: Int) = run(RemoveTicketCommand(position))
    /**
     * Carries the map itself; its keys are the row positions where titles go.
     */
    override fun showListTitles(listTitles: HashMap<Int, String>) = run(ShowListTitlesCommand(listTitles))
    override fun initPagination() = run(InitPaginationCommand())
    override fun updateTicket(position: Int, clientTicket: ClientTicket, currencySign: String) = run(UpdateTicketCommand(position, clientTicket, currencySign))
    override fun showCurrencySign(currencySign: String) = run(ShowCurrencySignCommand(currencySign))
    override fun showTicketDetails(position: Int, clientTicket: ClientTicket, currencySign: String) = run(ShowTicketDetailsCommand(position, clientTicket, currencySign))

    /**
     * Each command keeps the method name as its tag and the arguments as fields, so apply repeats
     * the exact call.
     */
    class ShowTicketsCommand(val tickets: List<ClientTicket>) : ViewCommand<TicketsView>("showTickets", SkipStrategy::class.java) {
        override fun apply(view: TicketsView) = view.showTickets(tickets)
    }
    class ReplaceTicketsCommand(val tickets: List<ClientTicket>) : ViewCommand<TicketsView>("replaceTickets", SkipStrategy::class.java) {
        override fun apply(view: TicketsView) = view.replaceTickets(tickets)
    }
    class RemoveTicketCommand(val position: Int) : ViewCommand<TicketsView>("removeTicket", SkipStrategy::class.java) {
        override fun apply(view: TicketsView) = view.removeTicket(position)
    }
    class ShowListTitlesCommand(val listTitles: HashMap<Int, String>) : ViewCommand<TicketsView>("showListTitles", SkipStrategy::class.java) {
        override fun apply(view: TicketsView) = view.showListTitles(listTitles)
    }
    class InitPaginationCommand : ViewCommand<TicketsView>("initPagination", SkipStrategy::class.java) {
        override fun apply(view: TicketsView) = view.initPagination()
    }
    class UpdateTicketCommand(val position: Int, val clientTicket: ClientTicket, val currencySign: String) : ViewCommand<TicketsView>("updateTicket", SkipStrategy::class.java) {
        override fun apply(view: TicketsView) = view.updateTicket(position, clientTicket, currencySign)
    }
    class ShowCurrencySignCommand(val currencySign: String) : ViewCommand<TicketsView>("showCurrencySign", SkipStrategy::class.java) {
        override fun apply(view: TicketsView) = view.showCurrencySign(currencySign)
    }
    class ShowTicketDetailsCommand(val position: Int, val clientTicket: ClientTicket, val currencySign: String) : ViewCommand<TicketsView>("showTicketDetails", SkipStrategy::class.java) {
        override fun apply(view: TicketsView) = view.showTicketDetails(position, clientTicket, currencySign)
    }
}
