package com.gartebex.ui.main.orderProlongation;

import com.gartebex.models.ui.Address2;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class OrderProlongationViewState extends MvpViewState<OrderProlongationView> implements OrderProlongationView {
	@Override
	public void showProlongationOptions(List<Address2> addresses) {
		ShowProlongationOptionsCommand showProlongationOptionsCommand = new ShowProlongationOptionsCommand(addresses);
		viewCommands.beforeApply(showProlongationOptionsCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProlongationView view : views) {
			view.showProlongationOptions(addresses);
		}

		viewCommands.afterApply(showProlongationOptionsCommand);
	}

	public class ShowProlongationOptionsCommand extends ViewCommand<OrderProlongationView> {
		public final List<Address2> addresses;

		ShowProlongationOptionsCommand(List<Address2> addresses) {
			super("showProlongationOptions", AddToEndSingleStrategy.class);

			this.addresses = addresses;
		}

		@Override
		public void apply(OrderProlongationView mvpView) {
			mvpView.showProlongationOptions(addresses);
		}
	}
}
