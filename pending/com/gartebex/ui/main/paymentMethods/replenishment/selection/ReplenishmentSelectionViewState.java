package com.gartebex.ui.main.paymentMethods.replenishment.selection;

import com.gartebex.models.AppModels.PaymentMethod;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class ReplenishmentSelectionViewState extends MvpViewState<ReplenishmentSelectionView> implements ReplenishmentSelectionView {
	@Override
	public void showBalance(float sum) {
		ShowBalanceCommand showBalanceCommand = new ShowBalanceCommand(sum);
		viewCommands.beforeApply(showBalanceCommand);

		if (hasNotView()) {
			return;
		}

		for (ReplenishmentSelectionView view : views) {
			view.showBalance(sum);
		}

		viewCommands.afterApply(showBalanceCommand);
	}

	@Override
	public void showPaymentMethods(java.util.List paymentMethodList) {
		ShowPaymentMethodsCommand showPaymentMethodsCommand = new ShowPaymentMethodsCommand(paymentMethodList);
		viewCommands.beforeApply(showPaymentMethodsCommand);

		if (hasNotView()) {
			return;
		}

		for (ReplenishmentSelectionView view : views) {
			view.showPaymentMethods(paymentMethodList);
		}

		viewCommands.afterApply(showPaymentMethodsCommand);
	}

	@Override
	public void selectPaymentMethod(int position) {
		SelectPaymentMethodCommand selectPaymentMethodCommand = new SelectPaymentMethodCommand(position);
		viewCommands.beforeApply(selectPaymentMethodCommand);

		if (hasNotView()) {
			return;
		}

		for (ReplenishmentSelectionView view : views) {
			view.selectPaymentMethod(position);
		}

		viewCommands.afterApply(selectPaymentMethodCommand);
	}

	@Override
	public void showGoToPayButton() {
		ShowGoToPayButtonCommand showGoToPayButtonCommand = new ShowGoToPayButtonCommand();
		viewCommands.beforeApply(showGoToPayButtonCommand);

		if (hasNotView()) {
			return;
		}

		for (ReplenishmentSelectionView view : views) {
			view.showGoToPayButton();
		}

		viewCommands.afterApply(showGoToPayButtonCommand);
	}

	@Override
	public void hideGoToPayButton() {
		HideGoToPayButtonCommand hideGoToPayButtonCommand = new HideGoToPayButtonCommand();
		viewCommands.beforeApply(hideGoToPayButtonCommand);

		if (hasNotView()) {
			return;
		}

		for (ReplenishmentSelectionView view : views) {
			view.hideGoToPayButton();
		}

		viewCommands.afterApply(hideGoToPayButtonCommand);
	}

	@Override
	public void showSuccessDialog() {
		ShowSuccessDialogCommand showSuccessDialogCommand = new ShowSuccessDialogCommand();
		viewCommands.beforeApply(showSuccessDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (ReplenishmentSelectionView view : views) {
			view.showSuccessDialog();
		}

		viewCommands.afterApply(showSuccessDialogCommand);
	}

	public class ShowBalanceCommand extends ViewCommand<ReplenishmentSelectionView> {
		public final float sum;

		ShowBalanceCommand(float sum) {
			super("showBalance", AddToEndSingleStrategy.class);

			this.sum = sum;
		}

		@Override
		public void apply(ReplenishmentSelectionView mvpView) {
			mvpView.showBalance(sum);
		}
	}

	public class ShowPaymentMethodsCommand extends ViewCommand<ReplenishmentSelectionView> {
		public final java.util.List paymentMethodList;

		ShowPaymentMethodsCommand(java.util.List paymentMethodList) {
			super("showPaymentMethods", AddToEndSingleStrategy.class);

			this.paymentMethodList = paymentMethodList;
		}

		@Override
		public void apply(ReplenishmentSelectionView mvpView) {
			mvpView.showPaymentMethods(paymentMethodList);
		}
	}

	public class SelectPaymentMethodCommand extends ViewCommand<ReplenishmentSelectionView> {
		public final int position;

		SelectPaymentMethodCommand(int position) {
			super("selectPaymentMethod", AddToEndSingleStrategy.class);

			this.position = position;
		}

		@Override
		public void apply(ReplenishmentSelectionView mvpView) {
			mvpView.selectPaymentMethod(position);
		}
	}

	public class ShowGoToPayButtonCommand extends ViewCommand<ReplenishmentSelectionView> {
		ShowGoToPayButtonCommand() {
			super("goToPayButton", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(ReplenishmentSelectionView mvpView) {
			mvpView.showGoToPayButton();
		}
	}

	public class HideGoToPayButtonCommand extends ViewCommand<ReplenishmentSelectionView> {
		HideGoToPayButtonCommand() {
			super("goToPayButton", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(ReplenishmentSelectionView mvpView) {
			mvpView.hideGoToPayButton();
		}
	}

	public class ShowSuccessDialogCommand extends ViewCommand<ReplenishmentSelectionView> {
		ShowSuccessDialogCommand() {
			super("showSuccessDialog", SkipStrategy.class);
		}

		@Override
		public void apply(ReplenishmentSelectionView mvpView) {
			mvpView.showSuccessDialog();
		}
	}
}
