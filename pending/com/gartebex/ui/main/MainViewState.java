package com.gartebex.ui.main;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class MainViewState extends MvpViewState<MainView> implements MainView {
	@Override
	public void openSlidingMenu() {
		OpenSlidingMenuCommand openSlidingMenuCommand = new OpenSlidingMenuCommand();
		viewCommands.beforeApply(openSlidingMenuCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.openSlidingMenu();
		}

		viewCommands.afterApply(openSlidingMenuCommand);
	}

	@Override
	public void slideChatMessageLeft() {
		SlideChatMessageLeftCommand slideChatMessageLeftCommand = new SlideChatMessageLeftCommand();
		viewCommands.beforeApply(slideChatMessageLeftCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.slideChatMessageLeft();
		}

		viewCommands.afterApply(slideChatMessageLeftCommand);
	}

	@Override
	public void slideChatMessageRight() {
		SlideChatMessageRightCommand slideChatMessageRightCommand = new SlideChatMessageRightCommand();
		viewCommands.beforeApply(slideChatMessageRightCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.slideChatMessageRight();
		}

		viewCommands.afterApply(slideChatMessageRightCommand);
	}

	@Override
	public void slideChatMessageUp() {
		SlideChatMessageUpCommand slideChatMessageUpCommand = new SlideChatMessageUpCommand();
		viewCommands.beforeApply(slideChatMessageUpCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.slideChatMessageUp();
		}

		viewCommands.afterApply(slideChatMessageUpCommand);
	}

	@Override
	public void slideChatMessageDown() {
		SlideChatMessageDownCommand slideChatMessageDownCommand = new SlideChatMessageDownCommand();
		viewCommands.beforeApply(slideChatMessageDownCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.slideChatMessageDown();
		}

		viewCommands.afterApply(slideChatMessageDownCommand);
	}

	@Override
	public void onChatClosed() {
		OnChatClosedCommand onChatClosedCommand = new OnChatClosedCommand();
		viewCommands.beforeApply(onChatClosedCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.onChatClosed();
		}

		viewCommands.afterApply(onChatClosedCommand);
	}

	@Override
	public void onCallDispatcherRequestSuccess() {
		OnCallDispatcherRequestSuccessCommand onCallDispatcherRequestSuccessCommand = new OnCallDispatcherRequestSuccessCommand();
		viewCommands.beforeApply(onCallDispatcherRequestSuccessCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.onCallDispatcherRequestSuccess();
		}

		viewCommands.afterApply(onCallDispatcherRequestSuccessCommand);
	}

	@Override
	public void showCallDispatcherError() {
		ShowCallDispatcherErrorCommand showCallDispatcherErrorCommand = new ShowCallDispatcherErrorCommand();
		viewCommands.beforeApply(showCallDispatcherErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.showCallDispatcherError();
		}

		viewCommands.afterApply(showCallDispatcherErrorCommand);
	}

	@Override
	public void showCallDispatcherDialog() {
		ShowCallDispatcherDialogCommand showCallDispatcherDialogCommand = new ShowCallDispatcherDialogCommand();
		viewCommands.beforeApply(showCallDispatcherDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.showCallDispatcherDialog();
		}

		viewCommands.afterApply(showCallDispatcherDialogCommand);
	}

	@Override
	public void dialPhone(String inputPhone) {
		DialPhoneCommand dialPhoneCommand = new DialPhoneCommand(inputPhone);
		viewCommands.beforeApply(dialPhoneCommand);

		if (hasNotView()) {
			return;
		}

		for (MainView view : views) {
			view.dialPhone(inputPhone);
		}

		viewCommands.afterApply(dialPhoneCommand);
	}

	public class OpenSlidingMenuCommand extends ViewCommand<MainView> {
		OpenSlidingMenuCommand() {
			super("openSlidingMenu", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.openSlidingMenu();
		}
	}

	public class SlideChatMessageLeftCommand extends ViewCommand<MainView> {
		SlideChatMessageLeftCommand() {
			super("slideChatMessageLeft", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.slideChatMessageLeft();
		}
	}

	public class SlideChatMessageRightCommand extends ViewCommand<MainView> {
		SlideChatMessageRightCommand() {
			super("slideChatMessageRight", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.slideChatMessageRight();
		}
	}

	public class SlideChatMessageUpCommand extends ViewCommand<MainView> {
		SlideChatMessageUpCommand() {
			super("slideChatMessageUp", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.slideChatMessageUp();
		}
	}

	public class SlideChatMessageDownCommand extends ViewCommand<MainView> {
		SlideChatMessageDownCommand() {
			super("slideChatMessageDown", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.slideChatMessageDown();
		}
	}

	public class OnChatClosedCommand extends ViewCommand<MainView> {
		OnChatClosedCommand() {
			super("onChatClosed", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.onChatClosed();
		}
	}

	public class OnCallDispatcherRequestSuccessCommand extends ViewCommand<MainView> {
		OnCallDispatcherRequestSuccessCommand() {
			super("onCallDispatcherRequestSuccess", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.onCallDispatcherRequestSuccess();
		}
	}

	public class ShowCallDispatcherErrorCommand extends ViewCommand<MainView> {
		ShowCallDispatcherErrorCommand() {
			super("showCallDispatcherError", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.showCallDispatcherError();
		}
	}

	public class ShowCallDispatcherDialogCommand extends ViewCommand<MainView> {
		ShowCallDispatcherDialogCommand() {
			super("showCallDispatcherDialog", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.showCallDispatcherDialog();
		}
	}

	public class DialPhoneCommand extends ViewCommand<MainView> {
		public final String inputPhone;

		DialPhoneCommand(String inputPhone) {
			super("dialPhone", OneExecutionStateStrategy.class);

			this.inputPhone = inputPhone;
		}

		@Override
		public void apply(MainView mvpView) {
			mvpView.dialPhone(inputPhone);
		}
	}
}
