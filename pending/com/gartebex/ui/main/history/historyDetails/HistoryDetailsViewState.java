package com.gartebex.ui.main.history.historyDetails;

import com.gartebex.domain.MapCustomization;
import com.gartebex.models.ui.CheckItem;
import com.gartebex.models.ui.ClientAddress;
import com.gartebex.models.ui.OrderInfo2;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndSingleTagStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class HistoryDetailsViewState extends MvpViewState<HistoryDetailsView> implements HistoryDetailsView {
	@Override
	public void showMapFragment() {
		ShowMapFragmentCommand showMapFragmentCommand = new ShowMapFragmentCommand();
		viewCommands.beforeApply(showMapFragmentCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.showMapFragment();
		}

		viewCommands.afterApply(showMapFragmentCommand);
	}

	@Override
	public void customizeMap(MapCustomization mapCustomizing) {
		CustomizeMapCommand customizeMapCommand = new CustomizeMapCommand(mapCustomizing);
		viewCommands.beforeApply(customizeMapCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.customizeMap(mapCustomizing);
		}

		viewCommands.afterApply(customizeMapCommand);
	}

	@Override
	public void hideMap() {
		HideMapCommand hideMapCommand = new HideMapCommand();
		viewCommands.beforeApply(hideMapCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.hideMap();
		}

		viewCommands.afterApply(hideMapCommand);
	}

	@Override
	public void showMapWithDelay() {
		ShowMapWithDelayCommand showMapWithDelayCommand = new ShowMapWithDelayCommand();
		viewCommands.beforeApply(showMapWithDelayCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.showMapWithDelay();
		}

		viewCommands.afterApply(showMapWithDelayCommand);
	}

	@Override
	public void showToPay(String first, String second, String toPay) {
		ShowToPayCommand showToPayCommand = new ShowToPayCommand(first, second, toPay);
		viewCommands.beforeApply(showToPayCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.showToPay(first, second, toPay);
		}

		viewCommands.afterApply(showToPayCommand);
	}

	@Override
	public void showAddresses(java.util.ArrayList addressesList) {
		ShowAddressesCommand showAddressesCommand = new ShowAddressesCommand(addressesList);
		viewCommands.beforeApply(showAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.showAddresses(addressesList);
		}

		viewCommands.afterApply(showAddressesCommand);
	}

	@Override
	public void showCheck(java.util.ArrayList checkList, OrderInfo2 orderInfoFinished) {
		ShowCheckCommand showCheckCommand = new ShowCheckCommand(checkList, orderInfoFinished);
		viewCommands.beforeApply(showCheckCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.showCheck(checkList, orderInfoFinished);
		}

		viewCommands.afterApply(showCheckCommand);
	}

	@Override
	public void showOrderComment(String comment) {
		ShowOrderCommentCommand showOrderCommentCommand = new ShowOrderCommentCommand(comment);
		viewCommands.beforeApply(showOrderCommentCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.showOrderComment(comment);
		}

		viewCommands.afterApply(showOrderCommentCommand);
	}

	@Override
	public void showOrderDateTime(String dateAndTime) {
		ShowOrderDateTimeCommand showOrderDateTimeCommand = new ShowOrderDateTimeCommand(dateAndTime);
		viewCommands.beforeApply(showOrderDateTimeCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.showOrderDateTime(dateAndTime);
		}

		viewCommands.afterApply(showOrderDateTimeCommand);
	}

	@Override
	public void showMessage(String message) {
		ShowMessageCommand showMessageCommand = new ShowMessageCommand(message);
		viewCommands.beforeApply(showMessageCommand);

		if (hasNotView()) {
			return;
		}

		for (HistoryDetailsView view : views) {
			view.showMessage(message);
		}

		viewCommands.afterApply(showMessageCommand);
	}

	public class ShowMapFragmentCommand extends ViewCommand<HistoryDetailsView> {
		ShowMapFragmentCommand() {
			super("showMapFragment", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.showMapFragment();
		}
	}

	public class CustomizeMapCommand extends ViewCommand<HistoryDetailsView> {
		public final MapCustomization mapCustomizing;

		CustomizeMapCommand(MapCustomization mapCustomizing) {
			super("customizeMap", AddToEndSingleStrategy.class);

			this.mapCustomizing = mapCustomizing;
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.customizeMap(mapCustomizing);
		}
	}

	public class HideMapCommand extends ViewCommand<HistoryDetailsView> {
		HideMapCommand() {
			super("mapVisibility", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.hideMap();
		}
	}

	public class ShowMapWithDelayCommand extends ViewCommand<HistoryDetailsView> {
		ShowMapWithDelayCommand() {
			super("mapVisibility", AddToEndSingleTagStrategy.class);
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.showMapWithDelay();
		}
	}

	public class ShowToPayCommand extends ViewCommand<HistoryDetailsView> {
		public final String first;
		public final String second;
		public final String toPay;

		ShowToPayCommand(String first, String second, String toPay) {
			super("showToPay", AddToEndSingleStrategy.class);

			this.first = first;
			this.second = second;
			this.toPay = toPay;
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.showToPay(first, second, toPay);
		}
	}

	public class ShowAddressesCommand extends ViewCommand<HistoryDetailsView> {
		public final java.util.ArrayList addressesList;

		ShowAddressesCommand(java.util.ArrayList addressesList) {
			super("showAddresses", AddToEndSingleStrategy.class);

			this.addressesList = addressesList;
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.showAddresses(addressesList);
		}
	}

	public class ShowCheckCommand extends ViewCommand<HistoryDetailsView> {
		public final java.util.ArrayList checkList;
		public final OrderInfo2 orderInfoFinished;

		ShowCheckCommand(java.util.ArrayList checkList, OrderInfo2 orderInfoFinished) {
			super("showCheck", AddToEndSingleStrategy.class);

			this.checkList = checkList;
			this.orderInfoFinished = orderInfoFinished;
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.showCheck(checkList, orderInfoFinished);
		}
	}

	public class ShowOrderCommentCommand extends ViewCommand<HistoryDetailsView> {
		public final String comment;

		ShowOrderCommentCommand(String comment) {
			super("showOrderComment", AddToEndSingleStrategy.class);

			this.comment = comment;
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.showOrderComment(comment);
		}
	}

	public class ShowOrderDateTimeCommand extends ViewCommand<HistoryDetailsView> {
		public final String dateAndTime;

		ShowOrderDateTimeCommand(String dateAndTime) {
			super("showOrderDateTime", AddToEndSingleStrategy.class);

			this.dateAndTime = dateAndTime;
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.showOrderDateTime(dateAndTime);
		}
	}

	public class ShowMessageCommand extends ViewCommand<HistoryDetailsView> {
		public final String message;

		ShowMessageCommand(String message) {
			super("showMessage", SkipStrategy.class);

			this.message = message;
		}

		@Override
		public void apply(HistoryDetailsView mvpView) {
			mvpView.showMessage(message);
		}
	}
}
