package com.gartebex.ui.main.confirmRegistration;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ConfirmRegistrationViewState extends MvpViewState<ConfirmRegistrationView> implements ConfirmRegistrationView {
	@Override
	public void showSmsRequest() {
		ShowSmsRequestCommand showSmsRequestCommand = new ShowSmsRequestCommand();
		viewCommands.beforeApply(showSmsRequestCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.showSmsRequest();
		}

		viewCommands.afterApply(showSmsRequestCommand);
	}

	@Override
	public void hideSmsRequest() {
		HideSmsRequestCommand hideSmsRequestCommand = new HideSmsRequestCommand();
		viewCommands.beforeApply(hideSmsRequestCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.hideSmsRequest();
		}

		viewCommands.afterApply(hideSmsRequestCommand);
	}

	@Override
	public void showWaitCount() {
		ShowWaitCountCommand showWaitCountCommand = new ShowWaitCountCommand();
		viewCommands.beforeApply(showWaitCountCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.showWaitCount();
		}

		viewCommands.afterApply(showWaitCountCommand);
	}

	@Override
	public void hideWaitCount() {
		HideWaitCountCommand hideWaitCountCommand = new HideWaitCountCommand();
		viewCommands.beforeApply(hideWaitCountCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.hideWaitCount();
		}

		viewCommands.afterApply(hideWaitCountCommand);
	}

	@Override
	public void updateWaitCount(int seconds) {
		UpdateWaitCountCommand updateWaitCountCommand = new UpdateWaitCountCommand(seconds);
		viewCommands.beforeApply(updateWaitCountCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.updateWaitCount(seconds);
		}

		viewCommands.afterApply(updateWaitCountCommand);
	}

	@Override
	public void showCallRequest() {
		ShowCallRequestCommand showCallRequestCommand = new ShowCallRequestCommand();
		viewCommands.beforeApply(showCallRequestCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.showCallRequest();
		}

		viewCommands.afterApply(showCallRequestCommand);
	}

	@Override
	public void hideCallRequest() {
		HideCallRequestCommand hideCallRequestCommand = new HideCallRequestCommand();
		viewCommands.beforeApply(hideCallRequestCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.hideCallRequest();
		}

		viewCommands.afterApply(hideCallRequestCommand);
	}

	@Override
	public void showPhoneNumber(String phoneNumber) {
		ShowPhoneNumberCommand showPhoneNumberCommand = new ShowPhoneNumberCommand(phoneNumber);
		viewCommands.beforeApply(showPhoneNumberCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.showPhoneNumber(phoneNumber);
		}

		viewCommands.afterApply(showPhoneNumberCommand);
	}

	@Override
	public void showErrorDialog(String error, boolean navigateBack) {
		ShowErrorDialogCommand showErrorDialogCommand = new ShowErrorDialogCommand(error, navigateBack);
		viewCommands.beforeApply(showErrorDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.showErrorDialog(error, navigateBack);
		}

		viewCommands.afterApply(showErrorDialogCommand);
	}

	@Override
	public void showConfirmError() {
		ShowConfirmErrorCommand showConfirmErrorCommand = new ShowConfirmErrorCommand();
		viewCommands.beforeApply(showConfirmErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.showConfirmError();
		}

		viewCommands.afterApply(showConfirmErrorCommand);
	}

	@Override
	public void hideKeyboard() {
		HideKeyboardCommand hideKeyboardCommand = new HideKeyboardCommand();
		viewCommands.beforeApply(hideKeyboardCommand);

		if (hasNotView()) {
			return;
		}

		for (ConfirmRegistrationView view : views) {
			view.hideKeyboard();
		}

		viewCommands.afterApply(hideKeyboardCommand);
	}

	public class ShowSmsRequestCommand extends ViewCommand<ConfirmRegistrationView> {
		ShowSmsRequestCommand() {
			super("showSmsRequest", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.showSmsRequest();
		}
	}

	public class HideSmsRequestCommand extends ViewCommand<ConfirmRegistrationView> {
		HideSmsRequestCommand() {
			super("hideSmsRequest", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.hideSmsRequest();
		}
	}

	public class ShowWaitCountCommand extends ViewCommand<ConfirmRegistrationView> {
		ShowWaitCountCommand() {
			super("showWaitCount", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.showWaitCount();
		}
	}

	public class HideWaitCountCommand extends ViewCommand<ConfirmRegistrationView> {
		HideWaitCountCommand() {
			super("hideWaitCount", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.hideWaitCount();
		}
	}

	public class UpdateWaitCountCommand extends ViewCommand<ConfirmRegistrationView> {
		public final int seconds;

		UpdateWaitCountCommand(int seconds) {
			super("updateWaitCount", AddToEndSingleStrategy.class);

			this.seconds = seconds;
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.updateWaitCount(seconds);
		}
	}

	public class ShowCallRequestCommand extends ViewCommand<ConfirmRegistrationView> {
		ShowCallRequestCommand() {
			super("showCallRequest", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.showCallRequest();
		}
	}

	public class HideCallRequestCommand extends ViewCommand<ConfirmRegistrationView> {
		HideCallRequestCommand() {
			super("hideCallRequest", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.hideCallRequest();
		}
	}

	public class ShowPhoneNumberCommand extends ViewCommand<ConfirmRegistrationView> {
		public final String phoneNumber;

		ShowPhoneNumberCommand(String phoneNumber) {
			super("showPhoneNumber", AddToEndSingleStrategy.class);

			this.phoneNumber = phoneNumber;
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.showPhoneNumber(phoneNumber);
		}
	}

	public class ShowErrorDialogCommand extends ViewCommand<ConfirmRegistrationView> {
		public final String error;
		public final boolean navigateBack;

		ShowErrorDialogCommand(String error, boolean navigateBack) {
			super("showErrorDialog", AddToEndSingleStrategy.class);

			this.error = error;
			this.navigateBack = navigateBack;
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.showErrorDialog(error, navigateBack);
		}
	}

	public class ShowConfirmErrorCommand extends ViewCommand<ConfirmRegistrationView> {
		ShowConfirmErrorCommand() {
			super("showConfirmError", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.showConfirmError();
		}
	}

	public class HideKeyboardCommand extends ViewCommand<ConfirmRegistrationView> {
		HideKeyboardCommand() {
			super("hideKeyboard", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(ConfirmRegistrationView mvpView) {
			mvpView.hideKeyboard();
		}
	}
}
