package com.gartebex.ui.main.paymentMethods.additionCard;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class AdditionCardViewState extends MvpViewState<AdditionCardView> implements AdditionCardView {
	@Override
	public void loadUrl(String redirectUrl) {
		LoadUrlCommand loadUrlCommand = new LoadUrlCommand(redirectUrl);
		viewCommands.beforeApply(loadUrlCommand);

		if (hasNotView()) {
			return;
		}

		for (AdditionCardView view : views) {
			view.loadUrl(redirectUrl);
		}

		viewCommands.afterApply(loadUrlCommand);
	}

	public class LoadUrlCommand extends ViewCommand<AdditionCardView> {
		public final String redirectUrl;

		LoadUrlCommand(String redirectUrl) {
			super("loadUrl", AddToEndSingleStrategy.class);

			this.redirectUrl = redirectUrl;
		}

		@Override
		public void apply(AdditionCardView mvpView) {
			mvpView.loadUrl(redirectUrl);
		}
	}
}
