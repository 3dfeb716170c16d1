package com.gartebex.ui.main.myAddresses;

import com.gartebex.models.ui.FavoriteAddress;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class MyAddressViewState extends MvpViewState<MyAddressView> implements MyAddressView {
	@Override
	public void showAddresses(java.util.List addresses) {
		ShowAddressesCommand showAddressesCommand = new ShowAddressesCommand(addresses);
		viewCommands.beforeApply(showAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (MyAddressView view : views) {
			view.showAddresses(addresses);
		}

		viewCommands.afterApply(showAddressesCommand);
	}

	@Override
	public void showEmptyState() {
		ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand();
		viewCommands.beforeApply(showEmptyStateCommand);

		if (hasNotView()) {
			return;
		}

		for (MyAddressView view : views) {
			view.showEmptyState();
		}

		viewCommands.afterApply(showEmptyStateCommand);
	}

	@Override
	public void removeAddress(long id) {
		RemoveAddressCommand removeAddressCommand = new RemoveAddressCommand(id);
		viewCommands.beforeApply(removeAddressCommand);

		if (hasNotView()) {
			return;
		}

		for (MyAddressView view : views) {
			view.removeAddress(id);
		}

		viewCommands.afterApply(removeAddressCommand);
	}

	@Override
	public void showAlert(String title, String content) {
		ShowAlertCommand showAlertCommand = new ShowAlertCommand(title, content);
		viewCommands.beforeApply(showAlertCommand);

		if (hasNotView()) {
			return;
		}

		for (MyAddressView view : views) {
			view.showAlert(title, content);
		}

		viewCommands.afterApply(showAlertCommand);
	}

	@Override
	public void showMessage(String message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (MyAddressView view : views) {
			view.showMessage(message);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	public class ShowAddressesCommand extends ViewCommand<MyAddressView> {
		public final java.util.List addresses;

		ShowAddressesCommand(java.util.List addresses) {
			super("showAddresses", SkipStrategy.class);

			this.addresses = addresses;
		}

		@Override
		public void apply(MyAddressView mvpView) {
			mvpView.showAddresses(addresses);
		}
	}

	public class ShowEmptyStateCommand extends ViewCommand<MyAddressView> {
		ShowEmptyStateCommand() {
			super("showEmptyState", SkipStrategy.class);
		}

		@Override
		public void apply(MyAddressView mvpView) {
			mvpView.showEmptyState();
		}
	}

	public class RemoveAddressCommand extends ViewCommand<MyAddressView> {
		public final long id;

		RemoveAddressCommand(long id) {
			super("removeAddress", SkipStrategy.class);

			this.id = id;
		}

		@Override
		public void apply(MyAddressView mvpView) {
			mvpView.removeAddress(id);
		}
	}

	public class ShowAlertCommand extends ViewCommand<MyAddressView> {
		public final String title;
		public final String content;

		ShowAlertCommand(String title, String content) {
			super("showAlert", SkipStrategy.class);

			this.title = title;
			this.content = content;
		}

		@Override
		public void apply(MyAddressView mvpView) {
			mvpView.showAlert(title, content);
		}
	}

	public class ShowMessageCommand extends ViewCommand<MyAddressView> {
		public final String message;

		ShowMessageCommand(String message) {
			super("showMessage", SkipStrategy.class);

			this.message = message;
		}

		@Override
		public void apply(MyAddressView mvpView) {
			mvpView.showMessage(message);
		}
	}
}
