package com.gartebex.ui.main.paymentMethods.selection;

import com.gartebex.models.AppModels.PaymentMethod;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class PaymentSelectionViewState extends MvpViewState<PaymentSelectionView> implements PaymentSelectionView {
	@Override
	public void showPaymentMethods(java.util.List paymentMethodList) {
		ShowPaymentMethodsCommand showPaymentMethodsCommand = new ShowPaymentMethodsCommand(paymentMethodList);
		viewCommands.beforeApply(showPaymentMethodsCommand);

		if (hasNotView()) {
			return;
		}

		for (PaymentSelectionView view : views) {
			view.showPaymentMethods(paymentMethodList);
		}

		viewCommands.afterApply(showPaymentMethodsCommand);
	}

	@Override
	public void updateItemAt(int position) {
		UpdateItemAtCommand updateItemAtCommand = new UpdateItemAtCommand(position);
		viewCommands.beforeApply(updateItemAtCommand);

		if (hasNotView()) {
			return;
		}

		for (PaymentSelectionView view : views) {
			view.updateItemAt(position);
		}

		viewCommands.afterApply(updateItemAtCommand);
	}

	@Override
	public void hideAddPaymentViews() {
		HideAddPaymentViewsCommand hideAddPaymentViewsCommand = new HideAddPaymentViewsCommand();
		viewCommands.beforeApply(hideAddPaymentViewsCommand);

		if (hasNotView()) {
			return;
		}

		for (PaymentSelectionView view : views) {
			view.hideAddPaymentViews();
		}

		viewCommands.afterApply(hideAddPaymentViewsCommand);
	}

	@Override
	public void hideRefreshing() {
		HideRefreshingCommand hideRefreshingCommand = new HideRefreshingCommand();
		viewCommands.beforeApply(hideRefreshingCommand);

		if (hasNotView()) {
			return;
		}

		for (PaymentSelectionView view : views) {
			view.hideRefreshing();
		}

		viewCommands.afterApply(hideRefreshingCommand);
	}

	@Override
	public void showOptionsDialog(PaymentMethod paymentMethod) {
		ShowOptionsDialogCommand showOptionsDialogCommand = new ShowOptionsDialogCommand(paymentMethod);
		viewCommands.beforeApply(showOptionsDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (PaymentSelectionView view : views) {
			view.showOptionsDialog(paymentMethod);
		}

		viewCommands.afterApply(showOptionsDialogCommand);
	}

	@Override
	public void showPayForDebtDialog(PaymentMethod paymentMethod) {
		ShowPayForDebtDialogCommand showPayForDebtDialogCommand = new ShowPayForDebtDialogCommand(paymentMethod);
		viewCommands.beforeApply(showPayForDebtDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (PaymentSelectionView view : views) {
			view.showPayForDebtDialog(paymentMethod);
		}

		viewCommands.afterApply(showPayForDebtDialogCommand);
	}

	@Override
	public void showNetworkError() {
		ShowNetworkErrorCommand showNetworkErrorCommand = new ShowNetworkErrorCommand();
		viewCommands.beforeApply(showNetworkErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (PaymentSelectionView view : views) {
			view.showNetworkError();
		}

		viewCommands.afterApply(showNetworkErrorCommand);
	}

	public class ShowPaymentMethodsCommand extends ViewCommand<PaymentSelectionView> {
		public final java.util.List paymentMethodList;

		ShowPaymentMethodsCommand(java.util.List paymentMethodList) {
			super("showPaymentMethods", AddToEndSingleStrategy.class);

			this.paymentMethodList = paymentMethodList;
		}

		@Override
		public void apply(PaymentSelectionView mvpView) {
			mvpView.showPaymentMethods(paymentMethodList);
		}
	}

	public class UpdateItemAtCommand extends ViewCommand<PaymentSelectionView> {
		public final int position;

		UpdateItemAtCommand(int position) {
			super("updateItemAt", AddToEndSingleStrategy.class);

			this.position = position;
		}

		@Override
		public void apply(PaymentSelectionView mvpView) {
			mvpView.updateItemAt(position);
		}
	}

	public class HideAddPaymentViewsCommand extends ViewCommand<PaymentSelectionView> {
		HideAddPaymentViewsCommand() {
			super("hideAddPaymentViews", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(PaymentSelectionView mvpView) {
			mvpView.hideAddPaymentViews();
		}
	}

	public class HideRefreshingCommand extends ViewCommand<PaymentSelectionView> {
		HideRefreshingCommand() {
			super("hideRefreshing", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(PaymentSelectionView mvpView) {
			mvpView.hideRefreshing();
		}
	}

	public class ShowOptionsDialogCommand extends ViewCommand<PaymentSelectionView> {
		public final PaymentMethod paymentMethod;

		ShowOptionsDialogCommand(PaymentMethod paymentMethod) {
			super("showOptionsDialog", SkipStrategy.class);

			this.paymentMethod = paymentMethod;
		}

		@Override
		public void apply(PaymentSelectionView mvpView) {
			mvpView.showOptionsDialog(paymentMethod);
		}
	}

	public class ShowPayForDebtDialogCommand extends ViewCommand<PaymentSelectionView> {
		public final PaymentMethod paymentMethod;

		ShowPayForDebtDialogCommand(PaymentMethod paymentMethod) {
			super("showPayForDebtDialog", SkipStrategy.class);

			this.paymentMethod = paymentMethod;
		}

		@Override
		public void apply(PaymentSelectionView mvpView) {
			mvpView.showPayForDebtDialog(paymentMethod);
		}
	}

	public class ShowNetworkErrorCommand extends ViewCommand<PaymentSelectionView> {
		ShowNetworkErrorCommand() {
			super("showNetworkError", SkipStrategy.class);
		}

		@Override
		public void apply(PaymentSelectionView mvpView) {
			mvpView.showNetworkError();
		}
	}
}
