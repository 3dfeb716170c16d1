package com.gartebex.ui.main.bonuses.registration;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BonusesRegistrationViewState extends MvpViewState<BonusesRegistrationView> implements BonusesRegistrationView {
	@Override
	public void hideKeyboard() {
		HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
		viewCommands.beforeApply(hideKeyboardCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusesRegistrationView view : views) {
			view.hideKeyboard();
		}

		viewCommands.afterApply(hideKeyboardCommand);
	}

	public class HideKeyboardCommand extends ViewCommand<BonusesRegistrationView> {
		HideKeyboardCommand() {
			super("hideKeyboard", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(BonusesRegistrationView mvpView) {
			mvpView.hideKeyboard();
		}
	}
}
