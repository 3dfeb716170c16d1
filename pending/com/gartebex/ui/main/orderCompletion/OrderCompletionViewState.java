package com.gartebex.ui.main.orderCompletion;

import com.gartebex.models.ui.OrderInfo;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OrderCompletionViewState extends MvpViewState<OrderCompletionView> implements OrderCompletionView {
	@Override
	public void showIntPartOfPrice(String intPartOfPrice) {
		ShowIntPartOfPriceCommand showIntPartOfPriceCommand = new ShowIntPartOfPriceCommand(intPartOfPrice);
		viewCommands.beforeApply(showIntPartOfPriceCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderCompletionView view : views) {
			view.showIntPartOfPrice(intPartOfPrice);
		}

		viewCommands.afterApply(showIntPartOfPriceCommand);
	}

	@Override
	public void showRating(int orderCount) {
		ShowRatingCommand showRatingCommand = new ShowRatingCommand(orderCount);
		viewCommands.beforeApply(showRatingCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderCompletionView view : views) {
			view.showRating(orderCount);
		}

		viewCommands.afterApply(showRatingCommand);
	}

	@Override
	public void showOrderInfo(OrderInfo orderInfo) {
		ShowOrderInfoCommand showOrderInfoCommand = new ShowOrderInfoCommand(orderInfo);
		viewCommands.beforeApply(showOrderInfoCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderCompletionView view : views) {
			view.showOrderInfo(orderInfo);
		}

		viewCommands.afterApply(showOrderInfoCommand);
	}

	@Override
	public void showCurrencySign(String currencySign) {
		ShowCurrencySignCommand showCurrencySignCommand = new ShowCurrencySignCommand(currencySign);
		viewCommands.beforeApply(showCurrencySignCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderCompletionView view : views) {
			view.showCurrencySign(currencySign);
		}

		viewCommands.afterApply(showCurrencySignCommand);
	}

	@Override
	public void showFractionalPartOfPrice(String fractionalPartToShow) {
		ShowFractionalPartOfPriceCommand showFractionalPartOfPriceCommand = new ShowFractionalPartOfPriceCommand(fractionalPartToShow);
		viewCommands.beforeApply(showFractionalPartOfPriceCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderCompletionView view : views) {
			view.showFractionalPartOfPrice(fractionalPartToShow);
		}

		viewCommands.afterApply(showFractionalPartOfPriceCommand);
	}

	public class ShowIntPartOfPriceCommand extends ViewCommand<OrderCompletionView> {
		public final String intPartOfPrice;

		ShowIntPartOfPriceCommand(String intPartOfPrice) {
			super("showIntPartOfPrice", AddToEndSingleStrategy.class);

			this.intPartOfPrice = intPartOfPrice;
		}

		@Override
		public void apply(OrderCompletionView mvpView) {
			mvpView.showIntPartOfPrice(intPartOfPrice);
		}
	}

	public class ShowRatingCommand extends ViewCommand<OrderCompletionView> {
		public final int orderCount;

		ShowRatingCommand(int orderCount) {
			super("showRating", SkipStrategy.class);

			this.orderCount = orderCount;
		}

		@Override
		public void apply(OrderCompletionView mvpView) {
			mvpView.showRating(orderCount);
		}
	}

	public class ShowOrderInfoCommand extends ViewCommand<OrderCompletionView> {
		public final OrderInfo orderInfo;

		ShowOrderInfoCommand(OrderInfo orderInfo) {
			super("showOrderInfo", AddToEndSingleStrategy.class);

			this.orderInfo = orderInfo;
		}

		@Override
		public void apply(OrderCompletionView mvpView) {
			mvpView.showOrderInfo(orderInfo);
		}
	}

	public class ShowCurrencySignCommand extends ViewCommand<OrderCompletionView> {
		public final String currencySign;

		ShowCurrencySignCommand(String currencySign) {
			super("showCurrencySign", AddToEndSingleStrategy.class);

			this.currencySign = currencySign;
		}

		@Override
		public void apply(OrderCompletionView mvpView) {
			mvpView.showCurrencySign(currencySign);
		}
	}

	public class ShowFractionalPartOfPriceCommand extends ViewCommand<OrderCompletionView> {
		public final String fractionalPartToShow;

		ShowFractionalPartOfPriceCommand(String fractionalPartToShow) {
			super("showFractionalPartOfPrice", AddToEndSingleStrategy.class);

			this.fractionalPartToShow = fractionalPartToShow;
		}

		@Override
		public void apply(OrderCompletionView mvpView) {
			mvpView.showFractionalPartOfPrice(fractionalPartToShow);
		}
	}
}
