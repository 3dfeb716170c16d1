package com.gartebex.ui.main.slidingMenu;

import com.gartebex.models.AppModels;
import com.gartebex.models.ui.ClientInfo;
import com.gartebex.models.ui.LoyaltyProgram;
import com.gartebex.models.ui.MenuItem;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class SlidingMenuViewState extends MvpViewState<SlidingMenuView> implements SlidingMenuView {
	@Override
	public void showAppVersion(String appVersion) {
		ShowAppVersionCommand showAppVersionCommand = new ShowAppVersionCommand(appVersion);
		viewCommands.beforeApply(showAppVersionCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showAppVersion(appVersion);
		}

		viewCommands.afterApply(showAppVersionCommand);
	}

	@Override
	public void showClientInfo(ClientInfo clientInfo) {
		ShowClientInfoCommand showClientInfoCommand = new ShowClientInfoCommand(clientInfo);
		viewCommands.beforeApply(showClientInfoCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showClientInfo(clientInfo);
		}

		viewCommands.afterApply(showClientInfoCommand);
	}

	@Override
	public void showPaymentMethod(AppModels.PaymentMethod typePaymentMethod) {
		ShowPaymentMethodCommand showPaymentMethodCommand = new ShowPaymentMethodCommand(typePaymentMethod);
		viewCommands.beforeApply(showPaymentMethodCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showPaymentMethod(typePaymentMethod);
		}

		viewCommands.afterApply(showPaymentMethodCommand);
	}

	@Override
	public void showLoyaltyProgram(LoyaltyProgram loyaltyProgram) {
		ShowLoyaltyProgramCommand showLoyaltyProgramCommand = new ShowLoyaltyProgramCommand(loyaltyProgram);
		viewCommands.beforeApply(showLoyaltyProgramCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showLoyaltyProgram(loyaltyProgram);
		}

		viewCommands.afterApply(showLoyaltyProgramCommand);
	}

	@Override
	public void showBonusText(boolean shareAndEarn) {
		ShowBonusTextCommand showBonusTextCommand = new ShowBonusTextCommand(shareAndEarn);
		viewCommands.beforeApply(showBonusTextCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showBonusText(shareAndEarn);
		}

		viewCommands.afterApply(showBonusTextCommand);
	}

	@Override
	public void showMenuItems(java.util.List menuItems) {
		ShowMenuItemsCommand showMenuItemsCommand = new ShowMenuItemsCommand(menuItems);
		viewCommands.beforeApply(showMenuItemsCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showMenuItems(menuItems);
		}

		viewCommands.afterApply(showMenuItemsCommand);
	}

	@Override
	public void hideContent() {
		HideContentCommand hideContentCommand = new HideContentCommand();
		viewCommands.beforeApply(hideContentCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.hideContent();
		}

		viewCommands.afterApply(hideContentCommand);
	}

	@Override
	public void showEmptyState() {
		ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand();
		viewCommands.beforeApply(showEmptyStateCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showEmptyState();
		}

		viewCommands.afterApply(showEmptyStateCommand);
	}

	@Override
	public void showHitchhiking() {
		ShowHitchhikingCommand showHitchhikingCommand = new ShowHitchhikingCommand();
		viewCommands.beforeApply(showHitchhikingCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showHitchhiking();
		}

		viewCommands.afterApply(showHitchhikingCommand);
	}

	@Override
	public void hideHitchhiking() {
		HideHitchhikingCommand hideHitchhikingCommand = new HideHitchhikingCommand();
		viewCommands.beforeApply(hideHitchhikingCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.hideHitchhiking();
		}

		viewCommands.afterApply(hideHitchhikingCommand);
	}

	@Override
	public void showPromo() {
		ShowPromoCommand showPromoCommand = new ShowPromoCommand();
		viewCommands.beforeApply(showPromoCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showPromo();
		}

		viewCommands.afterApply(showPromoCommand);
	}

	@Override
	public void hidePromo() {
		HidePromoCommand hidePromoCommand = new HidePromoCommand();
		viewCommands.beforeApply(hidePromoCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.hidePromo();
		}

		viewCommands.afterApply(hidePromoCommand);
	}

	@Override
	public void showLoading() {
		ShowLoadingCommand showLoadingCommand = new ShowLoadingCommand();
		viewCommands.beforeApply(showLoadingCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.showLoading();
		}

		viewCommands.afterApply(showLoadingCommand);
	}

	@Override
	public void hideLoading() {
		HideLoadingCommand hideLoadingCommand = new HideLoadingCommand();
		viewCommands.beforeApply(hideLoadingCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.hideLoading();
		}

		viewCommands.afterApply(hideLoadingCommand);
	}

	@Override
	public void shareText(String shareMessage) {
		ShareTextCommand shareTextCommand = new ShareTextCommand(shareMessage);
		viewCommands.beforeApply(shareTextCommand);

		if (hasNotView()) {
			return;
		}

		for (SlidingMenuView view : views) {
			view.shareText(shareMessage);
		}

		viewCommands.afterApply(shareTextCommand);
	}

	public class ShowAppVersionCommand extends ViewCommand<SlidingMenuView> {
		public final String appVersion;

		ShowAppVersionCommand(String appVersion) {
			super("showAppVersion", AddToEndSingleStrategy.class);

			this.appVersion = appVersion;
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showAppVersion(appVersion);
		}
	}

	public class ShowClientInfoCommand extends ViewCommand<SlidingMenuView> {
		public final ClientInfo clientInfo;

		ShowClientInfoCommand(ClientInfo clientInfo) {
			super("showClientInfo", AddToEndSingleStrategy.class);

			this.clientInfo = clientInfo;
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showClientInfo(clientInfo);
		}
	}

	public class ShowPaymentMethodCommand extends ViewCommand<SlidingMenuView> {
		public final AppModels.PaymentMethod typePaymentMethod;

		ShowPaymentMethodCommand(AppModels.PaymentMethod typePaymentMethod) {
			super("showPaymentMethod", AddToEndSingleStrategy.class);

			this.typePaymentMethod = typePaymentMethod;
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showPaymentMethod(typePaymentMethod);
		}
	}

	public class ShowLoyaltyProgramCommand extends ViewCommand<SlidingMenuView> {
		public final LoyaltyProgram loyaltyProgram;

		ShowLoyaltyProgramCommand(LoyaltyProgram loyaltyProgram) {
			super("showLoyaltyProgram", AddToEndSingleStrategy.class);

			this.loyaltyProgram = loyaltyProgram;
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showLoyaltyProgram(loyaltyProgram);
		}
	}

	public class ShowBonusTextCommand extends ViewCommand<SlidingMenuView> {
		public final boolean shareAndEarn;

		ShowBonusTextCommand(boolean shareAndEarn) {
			super("showBonusText", AddToEndSingleStrategy.class);

			this.shareAndEarn = shareAndEarn;
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showBonusText(shareAndEarn);
		}
	}

	public class ShowMenuItemsCommand extends ViewCommand<SlidingMenuView> {
		public final java.util.List menuItems;

		ShowMenuItemsCommand(java.util.List menuItems) {
			super("showMenuItems", AddToEndSingleStrategy.class);

			this.menuItems = menuItems;
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showMenuItems(menuItems);
		}
	}

	public class HideContentCommand extends ViewCommand<SlidingMenuView> {
		HideContentCommand() {
			super("content", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.hideContent();
		}
	}

	public class ShowEmptyStateCommand extends ViewCommand<SlidingMenuView> {
		ShowEmptyStateCommand() {
			super("content", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showEmptyState();
		}
	}

	public class ShowHitchhikingCommand extends ViewCommand<SlidingMenuView> {
		ShowHitchhikingCommand() {
			super("hitchhiking", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showHitchhiking();
		}
	}

	public class HideHitchhikingCommand extends ViewCommand<SlidingMenuView> {
		HideHitchhikingCommand() {
			super("hitchhiking", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.hideHitchhiking();
		}
	}

	public class ShowPromoCommand extends ViewCommand<SlidingMenuView> {
		ShowPromoCommand() {
			super("promo", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showPromo();
		}
	}

	public class HidePromoCommand extends ViewCommand<SlidingMenuView> {
		HidePromoCommand() {
			super("promo", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.hidePromo();
		}
	}

	public class ShowLoadingCommand extends ViewCommand<SlidingMenuView> {
		ShowLoadingCommand() {
			super("loading", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.showLoading();
		}
	}

	public class HideLoadingCommand extends ViewCommand<SlidingMenuView> {
		HideLoadingCommand() {
			super("loading", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.hideLoading();
		}
	}

	public class ShareTextCommand extends ViewCommand<SlidingMenuView> {
		public final String shareMessage;

		ShareTextCommand(String shareMessage) {
			super("shareText", SkipStrategy.class);

			this.shareMessage = shareMessage;
		}

		@Override
		public void apply(SlidingMenuView mvpView) {
			mvpView.shareText(shareMessage);
		}
	}
}
