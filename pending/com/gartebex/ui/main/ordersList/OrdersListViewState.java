package com.gartebex.ui.main.ordersList;

import com.gartebex.models.ui.ShortOrderInfo;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OrdersListViewState extends MvpViewState<OrdersListView> implements OrdersListView {
	@Override
	public void showOrders(List<ShortOrderInfo> orders, Function1<? super ShortOrderInfo, Unit> onItemClick) {
		ShowOrdersCommand showOrdersCommand = new ShowOrdersCommand(orders, onItemClick);
		viewCommands.beforeApply(showOrdersCommand);

		if (hasNotView()) {
			return;
		}

		for (OrdersListView view : views) {
			view.showOrders(orders, onItemClick);
		}

		viewCommands.afterApply(showOrdersCommand);
	}

	@Override
	public void showNoOrders() {
		ShowNoOrdersCommand showNoOrdersCommand = new ShowNoOrdersCommand();
		viewCommands.beforeApply(showNoOrdersCommand);

		if (hasNotView()) {
			return;
		}

		for (OrdersListView view : views) {
			view.showNoOrders();
		}

		viewCommands.afterApply(showNoOrdersCommand);
	}

	public class ShowOrdersCommand extends ViewCommand<OrdersListView> {
		public final List<ShortOrderInfo> orders;
		public final Function1<? super ShortOrderInfo, Unit> onItemClick;

		ShowOrdersCommand(List<ShortOrderInfo> orders, Function1<? super ShortOrderInfo, Unit> onItemClick) {
			super("showOrders", AddToEndSingleStrategy.class);

			this.orders = orders;
			this.onItemClick = onItemClick;
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.showOrders(orders, onItemClick);
		}
	}

	public class ShowNoOrdersCommand extends ViewCommand<OrdersListView> {
		ShowNoOrdersCommand() {
			super("showNoOrders", SkipStrategy.class);
		}

		@Override
		public void apply(OrdersListView mvpView) {
			mvpView.showNoOrders();
		}
	}
}
