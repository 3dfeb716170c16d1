package com.gartebex.ui.common.widgetListAddress;

import com.gartebex.models.ui.ClientAddress;
import java.util.List;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class WidgetListAddressViewState extends MvpViewState<WidgetListAddressView> implements WidgetListAddressView {
	@Override
	public void showAddresses(List<ClientAddress> addressesList, boolean isClickable) {
		ShowAddressesCommand showAddressesCommand = new ShowAddressesCommand(addressesList, isClickable);
		viewCommands.beforeApply(showAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (WidgetListAddressView view : views) {
			view.showAddresses(addressesList, isClickable);
		}

		viewCommands.afterApply(showAddressesCommand);
	}

	public class ShowAddressesCommand extends ViewCommand<WidgetListAddressView> {
		public final List<ClientAddress> addressesList;
		public final boolean isClickable;

		ShowAddressesCommand(List<ClientAddress> addressesList, boolean isClickable) {
			super("showAddresses", AddToEndSingleStrategy.class);

			this.addressesList = addressesList;
			this.isClickable = isClickable;
		}

		@Override
		public void apply(WidgetListAddressView mvpView) {
			mvpView.showAddresses(addressesList, isClickable);
		}
	}
}
