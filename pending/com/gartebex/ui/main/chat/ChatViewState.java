package com.gartebex.ui.main.chat;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.OneExecutionStateStrategy;

public class ChatViewState extends MvpViewState<ChatView> implements ChatView {
	@Override
	public void showChat(String chatPath) {
		ShowChatCommand showChatCommand = new ShowChatCommand(chatPath);
		viewCommands.beforeApply(showChatCommand);

		if (hasNotView()) {
			return;
		}

		for (ChatView view : views) {
			view.showChat(chatPath);
		}

		viewCommands.afterApply(showChatCommand);
	}

	@Override
	public void onChatUnavailable() {
		OnChatUnavailableCommand onChatUnavailableCommand = new OnChatUnavailableCommand();
		viewCommands.beforeApply(onChatUnavailableCommand);

		if (hasNotView()) {
			return;
		}

		for (ChatView view : views) {
			view.onChatUnavailable();
		}

		viewCommands.afterApply(onChatUnavailableCommand);
	}

	public class ShowChatCommand extends ViewCommand<ChatView> {
		public final String chatPath;

		ShowChatCommand(String chatPath) {
			super("showChat", OneExecutionStateStrategy.class);

			this.chatPath = chatPath;
		}

		@Override
		public void apply(ChatView mvpView) {
			mvpView.showChat(chatPath);
		}
	}

	public class OnChatUnavailableCommand extends ViewCommand<ChatView> {
		OnChatUnavailableCommand() {
			super("onChatUnavailable", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(ChatView mvpView) {
			mvpView.onChatUnavailable();
		}
	}
}
