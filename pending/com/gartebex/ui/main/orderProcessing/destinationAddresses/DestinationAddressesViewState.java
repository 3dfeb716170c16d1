package com.gartebex.ui.main.orderProcessing.destinationAddresses;

import com.gartebex.models.ui.Address2;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class DestinationAddressesViewState extends MvpViewState<DestinationAddressesView> implements DestinationAddressesView {
	@Override
	public void showAddresses(List<Address2> addresses) {
		ShowAddressesCommand showAddressesCommand = new ShowAddressesCommand(addresses);
		viewCommands.beforeApply(showAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (DestinationAddressesView view : views) {
			view.showAddresses(addresses);
		}

		viewCommands.afterApply(showAddressesCommand);
	}

	public class ShowAddressesCommand extends ViewCommand<DestinationAddressesView> {
		public final List<Address2> addresses;

		ShowAddressesCommand(List<Address2> addresses) {
			super("showAddresses", OneExecutionStateStrategy.class);

			this.addresses = addresses;
		}

		@Override
		public void apply(DestinationAddressesView mvpView) {
			mvpView.showAddresses(addresses);
		}
	}
}
