package com.gartebex.ui.main.orderWaitingScreen;

import com.gartebex.models.ui.CarInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class OrderWaitingViewState extends MvpViewState<OrderWaitingView> implements OrderWaitingView {
	@Override
	public void showCarInfo(CarInfo carInfo) {
		ShowCarInfoCommand showCarInfoCommand = new ShowCarInfoCommand(carInfo);
		viewCommands.beforeApply(showCarInfoCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderWaitingView view : views) {
			view.showCarInfo(carInfo);
		}

		viewCommands.afterApply(showCarInfoCommand);
	}

	public class ShowCarInfoCommand extends ViewCommand<OrderWaitingView> {
		public final CarInfo carInfo;

		ShowCarInfoCommand(CarInfo carInfo) {
			super("showCarInfo", SkipStrategy.class);

			this.carInfo = carInfo;
		}

		@Override
		public void apply(OrderWaitingView mvpView) {
			mvpView.showCarInfo(carInfo);
		}
	}
}
