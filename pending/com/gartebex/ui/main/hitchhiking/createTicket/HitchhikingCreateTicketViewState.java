package com.gartebex.ui.main.hitchhiking.createTicket;

import com.gartebex.models.ui.AddressItem;
import java.math.BigDecimal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class HitchhikingCreateTicketViewState extends MvpViewState<HitchhikingCreateTicketView> implements HitchhikingCreateTicketView {
	@Override
	public void showOrigin(String addressName) {
		ShowOriginCommand showOriginCommand = new ShowOriginCommand(addressName);
		viewCommands.beforeApply(showOriginCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showOrigin(addressName);
		}

		viewCommands.afterApply(showOriginCommand);
	}

	@Override
	public void showDestination(String addressName) {
		ShowDestinationCommand showDestinationCommand = new ShowDestinationCommand(addressName);
		viewCommands.beforeApply(showDestinationCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showDestination(addressName);
		}

		viewCommands.afterApply(showDestinationCommand);
	}

	@Override
	public void showDay(int dayOfWeek, int dayOfMonth) {
		ShowDayCommand showDayCommand = new ShowDayCommand(dayOfWeek, dayOfMonth);
		viewCommands.beforeApply(showDayCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showDay(dayOfWeek, dayOfMonth);
		}

		viewCommands.afterApply(showDayCommand);
	}

	@Override
	public void showTime(String time) {
		ShowTimeCommand showTimeCommand = new ShowTimeCommand(time);
		viewCommands.beforeApply(showTimeCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showTime(time);
		}

		viewCommands.afterApply(showTimeCommand);
	}

	@Override
	public void showPrice(String price) {
		ShowPriceCommand showPriceCommand = new ShowPriceCommand(price);
		viewCommands.beforeApply(showPriceCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showPrice(price);
		}

		viewCommands.afterApply(showPriceCommand);
	}

	@Override
	public void showComment(String comment) {
		ShowCommentCommand showCommentCommand = new ShowCommentCommand(comment);
		viewCommands.beforeApply(showCommentCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showComment(comment);
		}

		viewCommands.afterApply(showCommentCommand);
	}

	@Override
	public void showTags(String tags) {
		ShowTagsCommand showTagsCommand = new ShowTagsCommand(tags);
		viewCommands.beforeApply(showTagsCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showTags(tags);
		}

		viewCommands.afterApply(showTagsCommand);
	}

	@Override
	public void enableSaveTicketIfReady() {
		EnableSaveTicketIfReadyCommand enableSaveTicketIfReadyCommand = new EnableSaveTicketIfReadyCommand();
		viewCommands.beforeApply(enableSaveTicketIfReadyCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.enableSaveTicketIfReady();
		}

		viewCommands.afterApply(enableSaveTicketIfReadyCommand);
	}

	@Override
	public void showOriginAddresses(java.util.List addresses) {
		ShowOriginAddressesCommand showOriginAddressesCommand = new ShowOriginAddressesCommand(addresses);
		viewCommands.beforeApply(showOriginAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showOriginAddresses(addresses);
		}

		viewCommands.afterApply(showOriginAddressesCommand);
	}

	@Override
	public void clearOriginAddresses() {
		ClearOriginAddressesCommand clearOriginAddressesCommand = new ClearOriginAddressesCommand();
		viewCommands.beforeApply(clearOriginAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.clearOriginAddresses();
		}

		viewCommands.afterApply(clearOriginAddressesCommand);
	}

	@Override
	public void showDestinationAddresses(java.util.List addresses) {
		ShowDestinationAddressesCommand showDestinationAddressesCommand = new ShowDestinationAddressesCommand(addresses);
		viewCommands.beforeApply(showDestinationAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showDestinationAddresses(addresses);
		}

		viewCommands.afterApply(showDestinationAddressesCommand);
	}

	@Override
	public void clearDestinationAddresses() {
		ClearDestinationAddressesCommand clearDestinationAddressesCommand = new ClearDestinationAddressesCommand();
		viewCommands.beforeApply(clearDestinationAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.clearDestinationAddresses();
		}

		viewCommands.afterApply(clearDestinationAddressesCommand);
	}

	@Override
	public void showDatePicker(int year, int month, int dayOfMonth) {
		ShowDatePickerCommand showDatePickerCommand = new ShowDatePickerCommand(year, month, dayOfMonth);
		viewCommands.beforeApply(showDatePickerCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showDatePicker(year, month, dayOfMonth);
		}

		viewCommands.afterApply(showDatePickerCommand);
	}

	@Override
	public void showTimeDialog(int hours, int minutes) {
		ShowTimeDialogCommand showTimeDialogCommand = new ShowTimeDialogCommand(hours, minutes);
		viewCommands.beforeApply(showTimeDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showTimeDialog(hours, minutes);
		}

		viewCommands.afterApply(showTimeDialogCommand);
	}

	@Override
	public void showPriceDialog(BigDecimal price) {
		ShowPriceDialogCommand showPriceDialogCommand = new ShowPriceDialogCommand(price);
		viewCommands.beforeApply(showPriceDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showPriceDialog(price);
		}

		viewCommands.afterApply(showPriceDialogCommand);
	}

	@Override
	public void showCommentDialog(String comment) {
		ShowCommentDialogCommand showCommentDialogCommand = new ShowCommentDialogCommand(comment);
		viewCommands.beforeApply(showCommentDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showCommentDialog(comment);
		}

		viewCommands.afterApply(showCommentDialogCommand);
	}

	@Override
	public void showTagsDialog(String tags) {
		ShowTagsDialogCommand showTagsDialogCommand = new ShowTagsDialogCommand(tags);
		viewCommands.beforeApply(showTagsDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingCreateTicketView view : views) {
			view.showTagsDialog(tags);
		}

		viewCommands.afterApply(showTagsDialogCommand);
	}

	public class ShowOriginCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final String addressName;

		ShowOriginCommand(String addressName) {
			super("showOrigin", AddToEndSingleStrategy.class);

			this.addressName = addressName;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showOrigin(addressName);
		}
	}

	public class ShowDestinationCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final String addressName;

		ShowDestinationCommand(String addressName) {
			super("showDestination", AddToEndSingleStrategy.class);

			this.addressName = addressName;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showDestination(addressName);
		}
	}

	public class ShowDayCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final int dayOfWeek;
		public final int dayOfMonth;

		ShowDayCommand(int dayOfWeek, int dayOfMonth) {
			super("showDay", AddToEndSingleStrategy.class);

			this.dayOfWeek = dayOfWeek;
			this.dayOfMonth = dayOfMonth;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showDay(dayOfWeek, dayOfMonth);
		}
	}

	public class ShowTimeCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final String time;

		ShowTimeCommand(String time) {
			super("showTime", AddToEndSingleStrategy.class);

			this.time = time;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showTime(time);
		}
	}

	public class ShowPriceCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final String price;

		ShowPriceCommand(String price) {
			super("showPrice", AddToEndSingleStrategy.class);

			this.price = price;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showPrice(price);
		}
	}

	public class ShowCommentCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final String comment;

		ShowCommentCommand(String comment) {
			super("showComment", AddToEndSingleStrategy.class);

			this.comment = comment;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showComment(comment);
		}
	}

	public class ShowTagsCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final String tags;

		ShowTagsCommand(String tags) {
			super("showTags", AddToEndSingleStrategy.class);

			this.tags = tags;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showTags(tags);
		}
	}

	public class EnableSaveTicketIfReadyCommand extends ViewCommand<HitchhikingCreateTicketView> {
		EnableSaveTicketIfReadyCommand() {
			super("enableSaveTicketIfReady", AddToEndStrategy.class);
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.enableSaveTicketIfReady();
		}
	}

	public class ShowOriginAddressesCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final java.util.List addresses;

		ShowOriginAddressesCommand(java.util.List addresses) {
			super("showOriginAddresses", SkipStrategy.class);

			this.addresses = addresses;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showOriginAddresses(addresses);
		}
	}

	public class ClearOriginAddressesCommand extends ViewCommand<HitchhikingCreateTicketView> {
		ClearOriginAddressesCommand() {
			super("clearOriginAddresses", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.clearOriginAddresses();
		}
	}

	public class ShowDestinationAddressesCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final java.util.List addresses;

		ShowDestinationAddressesCommand(java.util.List addresses) {
			super("showDestinationAddresses", SkipStrategy.class);

			this.addresses = addresses;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showDestinationAddresses(addresses);
		}
	}

	public class ClearDestinationAddressesCommand extends ViewCommand<HitchhikingCreateTicketView> {
		ClearDestinationAddressesCommand() {
			super("clearDestinationAddresses", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.clearDestinationAddresses();
		}
	}

	public class ShowDatePickerCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final int year;
		public final int month;
		public final int dayOfMonth;

		ShowDatePickerCommand(int year, int month, int dayOfMonth) {
			super("showDatePicker", SkipStrategy.class);

			this.year = year;
			this.month = month;
			this.dayOfMonth = dayOfMonth;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showDatePicker(year, month, dayOfMonth);
		}
	}

	public class ShowTimeDialogCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final int hours;
		public final int minutes;

		ShowTimeDialogCommand(int hours, int minutes) {
			super("showTimeDialog", SkipStrategy.class);

			this.hours = hours;
			this.minutes = minutes;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showTimeDialog(hours, minutes);
		}
	}

	public class ShowPriceDialogCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final BigDecimal price;

		ShowPriceDialogCommand(BigDecimal price) {
			super("showPriceDialog", SkipStrategy.class);

			this.price = price;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showPriceDialog(price);
		}
	}

	public class ShowCommentDialogCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final String comment;

		ShowCommentDialogCommand(String comment) {
			super("showCommentDialog", SkipStrategy.class);

			this.comment = comment;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showCommentDialog(comment);
		}
	}

	public class ShowTagsDialogCommand extends ViewCommand<HitchhikingCreateTicketView> {
		public final String tags;

		ShowTagsDialogCommand(String tags) {
			super("showTagsDialog", SkipStrategy.class);

			this.tags = tags;
		}

		@Override
		public void apply(HitchhikingCreateTicketView mvpView) {
			mvpView.showTagsDialog(tags);
		}
	}
}
