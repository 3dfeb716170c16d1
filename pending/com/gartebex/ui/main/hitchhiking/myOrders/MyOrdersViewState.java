package com.gartebex.ui.main.hitchhiking.myOrders;

import com.gartebex.models.ui.ClientTicket2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class MyOrdersViewState extends MvpViewState<TicketsView> implements TicketsView {
	@Override
	public void showTickets(java.util.List tickets) {
		ShowTicketsCommand showTicketsCommand = new ShowTicketsCommand(tickets);
		viewCommands.beforeApply(showTicketsCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketsView view : views) {
			view.showTickets(tickets);
		}

		viewCommands.afterApply(showTicketsCommand);
	}

	@Override
	public void addTickets(java.util.List tickets) {
		AddTicketsCommand addTicketsCommand = new AddTicketsCommand(tickets);
		viewCommands.beforeApply(addTicketsCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketsView view : views) {
			view.addTickets(tickets);
		}

		viewCommands.afterApply(addTicketsCommand);
	}

	@Override
	public void removeTicket(int position) {
		RemoveTicketCommand removeTicketCommand = new RemoveTicketCommand(position);
		viewCommands.beforeApply(removeTicketCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketsView view : views) {
			view.removeTicket(position);
		}

		viewCommands.afterApply(removeTicketCommand);
	}

	@Override
	public void showListTitles(java.util.HashMap listTitles) {
		ShowListTitlesCommand showListTitlesCommand = new ShowListTitlesCommand(listTitles);
		viewCommands.beforeApply(showListTitlesCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketsView view : views) {
			view.showListTitles(listTitles);
		}

		viewCommands.afterApply(showListTitlesCommand);
	}

	@Override
	public void initPagination() {
		InitPaginationCommand initPaginationCommand = new InitPaginationCommand();
		viewCommands.beforeApply(initPaginationCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketsView view : views) {
			view.initPagination();
		}

		viewCommands.afterApply(initPaginationCommand);
	}

	@Override
	public void updateTicket(int position, ClientTicket2 clientTicket, String currencySign) {
		UpdateTicketCommand updateTicketCommand = new UpdateTicketCommand(position, clientTicket, currencySign);
		viewCommands.beforeApply(updateTicketCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketsView view : views) {
			view.updateTicket(position, clientTicket, currencySign);
		}

		viewCommands.afterApply(updateTicketCommand);
	}

	@Override
	public void showMessage(String messageTrId) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(messageTrId);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketsView view : views) {
			view.showMessage(messageTrId);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	@Override
	public void showTicketDetails(int position, ClientTicket2 clientTicket, String currencySign) {
		ShowTicketDetailsCommand showTicketDetailsCommand = new ShowTicketDetailsCommand(position, clientTicket, currencySign);
		viewCommands.beforeApply(showTicketDetailsCommand);

		if (hasNotView()) {
			return;
		}

		for (TicketsView view : views) {
			view.showTicketDetails(position, clientTicket, currencySign);
		}

		viewCommands.afterApply(showTicketDetailsCommand);
	}

	public class ShowTicketsCommand extends ViewCommand<TicketsView> {
		public final java.util.List tickets;

		ShowTicketsCommand(java.util.List tickets) {
			super("showTickets", SkipStrategy.class);

			this.tickets = tickets;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showTickets(tickets);
		}
	}

	public class AddTicketsCommand extends ViewCommand<TicketsView> {
		public final java.util.List tickets;

		AddTicketsCommand(java.util.List tickets) {
			super("addTickets", SkipStrategy.class);

			this.tickets = tickets;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.addTickets(tickets);
		}
	}

	public class RemoveTicketCommand extends ViewCommand<TicketsView> {
		public final int position;

		RemoveTicketCommand(int position) {
			super("removeTicket", SkipStrategy.class);

			this.position = position;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.removeTicket(position);
		}
	}

	public class ShowListTitlesCommand extends ViewCommand<TicketsView> {
		public final java.util.HashMap listTitles;

		ShowListTitlesCommand(java.util.HashMap listTitles) {
			super("showListTitles", SkipStrategy.class);

			this.listTitles = listTitles;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showListTitles(listTitles);
		}
	}

	public class InitPaginationCommand extends ViewCommand<TicketsView> {
		InitPaginationCommand() {
			super("initPagination", SkipStrategy.class);
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.initPagination();
		}
	}

	public class UpdateTicketCommand extends ViewCommand<TicketsView> {
		public final int position;
		public final ClientTicket2 clientTicket;
		public final String currencySign;

		UpdateTicketCommand(int position, ClientTicket2 clientTicket, String currencySign) {
			super("updateTicket", SkipStrategy.class);

			this.position = position;
			this.clientTicket = clientTicket;
			this.currencySign = currencySign;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.updateTicket(position, clientTicket, currencySign);
		}
	}

	public class ShowMessageCommand extends ViewCommand<TicketsView> {
		public final String messageTrId;

		ShowMessageCommand(String messageTrId) {
			super("showMessage", SkipStrategy.class);

			this.messageTrId = messageTrId;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showMessage(messageTrId);
		}
	}

	public class ShowTicketDetailsCommand extends ViewCommand<TicketsView> {
		public final int position;
		public final ClientTicket2 clientTicket;
		public final String currencySign;

		ShowTicketDetailsCommand(int position, ClientTicket2 clientTicket, String currencySign) {
			super("showTicketDetails", SkipStrategy.class);

			this.position = position;
			this.clientTicket = clientTicket;
			this.currencySign = currencySign;
		}

		@Override
		public void apply(TicketsView mvpView) {
			mvpView.showTicketDetails(position, clientTicket, currencySign);
		}
	}
}
