package com.gartebex.ui.main.bonuses.typeVip;

import java.math.BigDecimal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class BonusesTypeVipViewState extends MvpViewState<BonusesTypeVipView> implements BonusesTypeVipView {
	@Override
	public void showBonusCode(String code) {
		ShowBonusCodeCommand showBonusCodeCommand = new ShowBonusCodeCommand(code);
		viewCommands.beforeApply(showBonusCodeCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusesTypeVipView view : views) {
			view.showBonusCode(code);
		}

		viewCommands.afterApply(showBonusCodeCommand);
	}

	@Override
	public void showBonusPoints(int bonusPoints) {
		ShowBonusPointsCommand showBonusPointsCommand = new ShowBonusPointsCommand(bonusPoints);
		viewCommands.beforeApply(showBonusPointsCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusesTypeVipView view : views) {
			view.showBonusPoints(bonusPoints);
		}

		viewCommands.afterApply(showBonusPointsCommand);
	}

	@Override
	public void showBalance(BigDecimal balance) {
		ShowBalanceCommand showBalanceCommand = new ShowBalanceCommand(balance);
		viewCommands.beforeApply(showBalanceCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusesTypeVipView view : views) {
			view.showBalance(balance);
		}

		viewCommands.afterApply(showBalanceCommand);
	}

	@Override
	public void showMessage(String message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusesTypeVipView view : views) {
			view.showMessage(message);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	public class ShowBonusCodeCommand extends ViewCommand<BonusesTypeVipView> {
		public final String code;

		ShowBonusCodeCommand(String code) {
			super("showBonusCode", SkipStrategy.class);

			this.code = code;
		}

		@Override
		public void apply(BonusesTypeVipView mvpView) {
			mvpView.showBonusCode(code);
		}
	}

	public class ShowBonusPointsCommand extends ViewCommand<BonusesTypeVipView> {
		public final int bonusPoints;

		ShowBonusPointsCommand(int bonusPoints) {
			super("showBonusPoints", SkipStrategy.class);

			this.bonusPoints = bonusPoints;
		}

		@Override
		public void apply(BonusesTypeVipView mvpView) {
			mvpView.showBonusPoints(bonusPoints);
		}
	}

	public class ShowBalanceCommand extends ViewCommand<BonusesTypeVipView> {
		public final BigDecimal balance;

		ShowBalanceCommand(BigDecimal balance) {
			super("showBalance", SkipStrategy.class);

			this.balance = balance;
		}

		@Override
		public void apply(BonusesTypeVipView mvpView) {
			mvpView.showBalance(balance);
		}
	}

	public class ShowMessageCommand extends ViewCommand<BonusesTypeVipView> {
		public final String message;

		ShowMessageCommand(String message) {
			super("showMessage", SkipStrategy.class);

			this.message = message;
		}

		@Override
		public void apply(BonusesTypeVipView mvpView) {
			mvpView.showMessage(message);
		}
	}
}
