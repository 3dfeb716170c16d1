package com.gartebex.ui.main.bonuses.typeVip.bonusHistory;

import com.gartebex.models.network.LoyaltyDayStat;
import com.gartebex.models.network.LoyaltyTransaction;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class BonusHistoryViewState extends MvpViewState<BonusHistoryView> implements BonusHistoryView {
	@Override
	public void showResultDayStats(java.util.ArrayList resultDayStatList) {
		ShowResultDayStatsCommand showResultDayStatsCommand = new ShowResultDayStatsCommand(resultDayStatList);
		viewCommands.beforeApply(showResultDayStatsCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusHistoryView view : views) {
			view.showResultDayStats(resultDayStatList);
		}

		viewCommands.afterApply(showResultDayStatsCommand);
	}

	@Override
	public void updateMonthArrows(boolean disablePrevious, boolean disableNext) {
		UpdateMonthArrowsCommand updateMonthArrowsCommand = new UpdateMonthArrowsCommand(disablePrevious, disableNext);
		viewCommands.beforeApply(updateMonthArrowsCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusHistoryView view : views) {
			view.updateMonthArrows(disablePrevious, disableNext);
		}

		viewCommands.afterApply(updateMonthArrowsCommand);
	}

	@Override
	public void showTransactions(java.util.ArrayList transactionList) {
		ShowTransactionsCommand showTransactionsCommand = new ShowTransactionsCommand(transactionList);
		viewCommands.beforeApply(showTransactionsCommand);

		if (hasNotView()) {
			return;
		}

		for (BonusHistoryView view : views) {
			view.showTransactions(transactionList);
		}

		viewCommands.afterApply(showTransactionsCommand);
	}

	public class ShowResultDayStatsCommand extends ViewCommand<BonusHistoryView> {
		public final java.util.ArrayList resultDayStatList;

		ShowResultDayStatsCommand(java.util.ArrayList resultDayStatList) {
			super("showResultDayStats", AddToEndSingleStrategy.class);

			this.resultDayStatList = resultDayStatList;
		}

		@Override
		public void apply(BonusHistoryView mvpView) {
			mvpView.showResultDayStats(resultDayStatList);
		}
	}

	public class UpdateMonthArrowsCommand extends ViewCommand<BonusHistoryView> {
		public final boolean disablePrevious;
		public final boolean disableNext;

		UpdateMonthArrowsCommand(boolean disablePrevious, boolean disableNext) {
			super("updateMonthArrows", AddToEndSingleStrategy.class);

			this.disablePrevious = disablePrevious;
			this.disableNext = disableNext;
		}

		@Override
		public void apply(BonusHistoryView mvpView) {
			mvpView.updateMonthArrows(disablePrevious, disableNext);
		}
	}

	public class ShowTransactionsCommand extends ViewCommand<BonusHistoryView> {
		public final java.util.ArrayList transactionList;

		ShowTransactionsCommand(java.util.ArrayList transactionList) {
			super("showTransactions", AddToEndSingleStrategy.class);

			this.transactionList = transactionList;
		}

		@Override
		public void apply(BonusHistoryView mvpView) {
			mvpView.showTransactions(transactionList);
		}
	}
}
