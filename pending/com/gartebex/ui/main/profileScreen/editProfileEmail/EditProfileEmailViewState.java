package com.gartebex.ui.main.profileScreen.editProfileEmail;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class EditProfileEmailViewState extends MvpViewState<EditProfileEmailView> implements EditProfileEmailView {
	@Override
	public void showEmail(String email) {
		ShowEmailCommand showEmailCommand = new ShowEmailCommand(email);
		viewCommands.beforeApply(showEmailCommand);

		if (hasNotView()) {
			return;
		}

		for (EditProfileEmailView view : views) {
			view.showEmail(email);
		}

		viewCommands.afterApply(showEmailCommand);
	}

	@Override
	public void hideKeyboard() {
		HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
		viewCommands.beforeApply(hideKeyboardCommand);

		if (hasNotView()) {
			return;
		}

		for (EditProfileEmailView view : views) {
			view.hideKeyboard();
		}

		viewCommands.afterApply(hideKeyboardCommand);
	}

	public class ShowEmailCommand extends ViewCommand<EditProfileEmailView> {
		public final String email;

		ShowEmailCommand(String email) {
			super("showEmail", AddToEndSingleStrategy.class);

			this.email = email;
		}

		@Override
		public void apply(EditProfileEmailView mvpView) {
			mvpView.showEmail(email);
		}
	}

	public class HideKeyboardCommand extends ViewCommand<EditProfileEmailView> {
		HideKeyboardCommand() {
			super("hideKeyboard", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(EditProfileEmailView mvpView) {
			mvpView.hideKeyboard();
		}
	}
}
