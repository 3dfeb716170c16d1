package com.gartebex.ui.main.profileScreen.editProfileName;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class EditProfileNameViewState extends MvpViewState<EditProfileNameView> implements EditProfileNameView {
	@Override
	public void showName(String name) {
		ShowNameCommand showNameCommand = new ShowNameCommand(name);
		viewCommands.beforeApply(showNameCommand);

		if (hasNotView()) {
			return;
		}

		for (EditProfileNameView view : views) {
			view.showName(name);
		}

		viewCommands.afterApply(showNameCommand);
	}

	@Override
	public void hideKeyboard() {
		HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
		viewCommands.beforeApply(hideKeyboardCommand);

		if (hasNotView()) {
			return;
		}

		for (EditProfileNameView view : views) {
			view.hideKeyboard();
		}

		viewCommands.afterApply(hideKeyboardCommand);
	}

	public class ShowNameCommand extends ViewCommand<EditProfileNameView> {
		public final String name;

		ShowNameCommand(String name) {
			super("showName", SkipStrategy.class);

			this.name = name;
		}

		@Override
		public void apply(EditProfileNameView mvpView) {
			mvpView.showName(name);
		}
	}

	public class HideKeyboardCommand extends ViewCommand<EditProfileNameView> {
		HideKeyboardCommand() {
			super("hideKeyboard", SkipStrategy.class);
		}

		@Override
		public void apply(EditProfileNameView mvpView) {
			mvpView.hideKeyboard();
		}
	}
}
