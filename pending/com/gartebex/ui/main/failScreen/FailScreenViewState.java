package com.gartebex.ui.main.failScreen;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class FailScreenViewState extends MvpViewState<FailScreenView> implements FailScreenView {
	@Override
	public void showError(String errorMessage, boolean isConnectionError) {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand(errorMessage, isConnectionError);
		viewCommands.beforeApply(showErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (FailScreenView view : views) {
			view.showError(errorMessage, isConnectionError);
		}

		viewCommands.afterApply(showErrorCommand);
	}

	public class ShowErrorCommand extends ViewCommand<FailScreenView> {
		public final String errorMessage;
		public final boolean isConnectionError;

		ShowErrorCommand(String errorMessage, boolean isConnectionError) {
			super("showError", AddToEndSingleStrategy.class);

			this.errorMessage = errorMessage;
			this.isConnectionError = isConnectionError;
		}

		@Override
		public void apply(FailScreenView mvpView) {
			mvpView.showError(errorMessage, isConnectionError);
		}
	}
}
