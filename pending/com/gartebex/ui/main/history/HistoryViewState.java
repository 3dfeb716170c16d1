package com.gartebex.ui.main.history;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class HistoryViewState extends MvpViewState<HistoryView> implements HistoryView {
	@Override
	public void notifyHistoryChanged() {
		NotifyHistoryChangedCommand notifyHistoryChangedCommand = new NotifyHistoryChangedCommand();
		viewCommands.beforeApply(notifyHistoryChangedCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryView view : views) {
			view.notifyHistoryChanged();
		}

		viewCommands.afterApply(notifyHistoryChangedCommand);
	}

	@Override
	public void removeItem(int position) {
		RemoveItemCommand removeItemCommand = new RemoveItemCommand(position);
		viewCommands.beforeApply(removeItemCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryView view : views) {
			view.removeItem(position);
		}

		viewCommands.afterApply(removeItemCommand);
	}

	@Override
	public void showNetworkError() {
		ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
		viewCommands.beforeApply(showNetworkErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryView view : views) {
			view.showNetworkError();
		}

		viewCommands.afterApply(showNetworkErrorCommand);
	}

	public class NotifyHistoryChangedCommand extends ViewCommand<HistoryView> {
		NotifyHistoryChangedCommand() {
			super("notifyHistoryChanged", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(HistoryView mvpView) {
			mvpView.notifyHistoryChanged();
		}
	}

	public class RemoveItemCommand extends ViewCommand<HistoryView> {
		public final int position;

		RemoveItemCommand(int position) {
			super("removeItem", SkipStrategy.class);

			this.position = position;
		}

		@Override
		public void apply(HistoryView mvpView) {
			mvpView.removeItem(position);
		}
	}

	public class ShowNetworkErrorCommand extends ViewCommand<HistoryView> {
		ShowNetworkErrorCommand() {
			super("showNetworkError", SkipStrategy.class);
		}

		@Override
		public void apply(HistoryView mvpView) {
			mvpView.showNetworkError();
		}
	}
}
