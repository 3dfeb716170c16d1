package com.gartebex.ui.main.myAddresses.details;

import com.gartebex.models.ui.FavoriteAddress;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class MyAddressDetailsViewState extends MvpViewState<MyAddressDetailsView> implements MyAddressDetailsView {
	@Override
	public void showAddress(FavoriteAddress myAddress) {
		ShowAddressCommand showAddressCommand = new ShowAddressCommand(myAddress);
		viewCommands.beforeApply(showAddressCommand);

		if (hasNotView()) {
			return;
		}

		for (MyAddressDetailsView view : views) {
			view.showAddress(myAddress);
		}

		viewCommands.afterApply(showAddressCommand);
	}

	@Override
	public void closeScreen() {
		CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
		viewCommands.beforeApply(closeScreenCommand);

		if (hasNotView()) {
			return;
		}

		for (MyAddressDetailsView view : views) {
			view.closeScreen();
		}

		viewCommands.afterApply(closeScreenCommand);
	}

	public class ShowAddressCommand extends ViewCommand<MyAddressDetailsView> {
		public final FavoriteAddress myAddress;

		ShowAddressCommand(FavoriteAddress myAddress) {
			super("showAddress", AddToEndSingleStrategy.class);

			this.myAddress = myAddress;
		}

		@Override
		public void apply(MyAddressDetailsView mvpView) {
			mvpView.showAddress(myAddress);
		}
	}

	public class CloseScreenCommand extends ViewCommand<MyAddressDetailsView> {
		CloseScreenCommand() {
			super("closeScreen", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(MyAddressDetailsView mvpView) {
			mvpView.closeScreen();
		}
	}
}
