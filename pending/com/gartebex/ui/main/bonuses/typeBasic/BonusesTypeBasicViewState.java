package com.gartebex.ui.main.bonuses.typeBasic;

import java.math.BigDecimal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BonusesTypeBasicViewState extends MvpViewState<BonusesTypeBasicView> implements BonusesTypeBasicView {
	@Override
	public void share(String shareMessage) {
		ShareCommand shareCommand = new ShareCommand(shareMessage);
		viewCommands.beforeApply(shareCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusesTypeBasicView view : views) {
			view.share(shareMessage);
		}

		viewCommands.afterApply(shareCommand);
	}

	@Override
	public void showBonusBalance(BigDecimal bonusBalance) {
		ShowBonusBalanceCommand showBonusBalanceCommand = new ShowBonusBalanceCommand(bonusBalance);
		viewCommands.beforeApply(showBonusBalanceCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusesTypeBasicView view : views) {
			view.showBonusBalance(bonusBalance);
		}

		viewCommands.afterApply(showBonusBalanceCommand);
	}

	public class ShareCommand extends ViewCommand<BonusesTypeBasicView> {
		public final String shareMessage;

		ShareCommand(String shareMessage) {
			super("share", AddToEndSingleStrategy.class);

			this.shareMessage = shareMessage;
		}

		@Override
		public void apply(BonusesTypeBasicView mvpView) {
			mvpView.share(shareMessage);
		}
	}

	public class ShowBonusBalanceCommand extends ViewCommand<BonusesTypeBasicView> {
		public final BigDecimal bonusBalance;

		ShowBonusBalanceCommand(BigDecimal bonusBalance) {
			super("showBonusBalance", AddToEndSingleStrategy.class);

			this.bonusBalance = bonusBalance;
		}

		@Override
		public void apply(BonusesTypeBasicView mvpView) {
			mvpView.showBonusBalance(bonusBalance);
		}
	}
}
