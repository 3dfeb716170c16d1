package com.gartebex.ui.main.paymentMethods.replenishment;


import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;

public class ReplenishmentViewState extends MvpViewState<ReplenishmentView> implements ReplenishmentView {
	@Override
	public void showPaymentMethodName(String namePaymentMethod) {
		ShowPaymentMethodNameCommand showPaymentMethodNameCommand = new ShowPaymentMethodNameCommand(namePaymentMethod);
		viewCommands.beforeApply(showPaymentMethodNameCommand);

		if (hasNotView()) {
			return;
		}

		for (ReplenishmentView view : views) {
			view.showPaymentMethodName(namePaymentMethod);
		}

		viewCommands.afterApply(showPaymentMethodNameCommand);
	}

	public class ShowPaymentMethodNameCommand extends ViewCommand<ReplenishmentView> {
		public final String namePaymentMethod;

		ShowPaymentMethodNameCommand(String namePaymentMethod) {
			super("showPaymentMethodName", AddToEndSingleStrategy.class);

			this.namePaymentMethod = namePaymentMethod;
		}

		@Override
		public void apply(ReplenishmentView mvpView) {
			mvpView.showPaymentMethodName(namePaymentMethod);
		}
	}
}
