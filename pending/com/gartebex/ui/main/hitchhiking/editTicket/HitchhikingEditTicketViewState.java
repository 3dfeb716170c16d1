package com.gartebex.ui.main.hitchhiking.editTicket;

import com.gartebex.models.ui.AddressItem;
import java.math.BigDecimal;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.SkipStrategy;

public class HitchhikingEditTicketViewState extends MvpViewState<EditTicketView> implements EditTicketView {
	@Override
	public void showProgress() {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showProgress();
		}

		viewCommands.afterApply(showProgressCommand);
	}

	@Override
	public void hideProgress() {
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		viewCommands.beforeApply(hideProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.hideProgress();
		}

		viewCommands.afterApply(hideProgressCommand);
	}

	@Override
	public void showOrigin(String origin) {
		ShowOriginCommand showOriginCommand = new ShowOriginCommand(origin);
		viewCommands.beforeApply(showOriginCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showOrigin(origin);
		}

		viewCommands.afterApply(showOriginCommand);
	}

	@Override
	public void showDestination(String destination) {
		ShowDestinationCommand showDestinationCommand = new ShowDestinationCommand(destination);
		viewCommands.beforeApply(showDestinationCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showDestination(destination);
		}

		viewCommands.afterApply(showDestinationCommand);
	}

	@Override
	public void showCarName(String carName) {
		ShowCarNameCommand showCarNameCommand = new ShowCarNameCommand(carName);
		viewCommands.beforeApply(showCarNameCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showCarName(carName);
		}

		viewCommands.afterApply(showCarNameCommand);
	}

	@Override
	public void showOriginSuggestions(java.util.List addressesOrigin) {
		ShowOriginSuggestionsCommand showOriginSuggestionsCommand = new ShowOriginSuggestionsCommand(addressesOrigin);
		viewCommands.beforeApply(showOriginSuggestionsCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showOriginSuggestions(addressesOrigin);
		}

		viewCommands.afterApply(showOriginSuggestionsCommand);
	}

	@Override
	public void showDestinationSuggestions(java.util.List addressesDestination) {
		ShowDestinationSuggestionsCommand showDestinationSuggestionsCommand = new ShowDestinationSuggestionsCommand(addressesDestination);
		viewCommands.beforeApply(showDestinationSuggestionsCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showDestinationSuggestions(addressesDestination);
		}

		viewCommands.afterApply(showDestinationSuggestionsCommand);
	}

	@Override
	public void hideSuggestions() {
		HideSuggestionsCommand hideSuggestionsCommand = new HideSuggestionsCommand();
		viewCommands.beforeApply(hideSuggestionsCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.hideSuggestions();
		}

		viewCommands.afterApply(hideSuggestionsCommand);
	}

	@Override
	public void showTags(String tags) {
		ShowTagsCommand showTagsCommand = new ShowTagsCommand(tags);
		viewCommands.beforeApply(showTagsCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showTags(tags);
		}

		viewCommands.afterApply(showTagsCommand);
	}

	@Override
	public void showComment(String comment) {
		ShowCommentCommand showCommentCommand = new ShowCommentCommand(comment);
		viewCommands.beforeApply(showCommentCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showComment(comment);
		}

		viewCommands.afterApply(showCommentCommand);
	}

	@Override
	public void showDate(String date) {
		ShowDateCommand showDateCommand = new ShowDateCommand(date);
		viewCommands.beforeApply(showDateCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showDate(date);
		}

		viewCommands.afterApply(showDateCommand);
	}

	@Override
	public void showCurrency(String currencySign) {
		ShowCurrencyCommand showCurrencyCommand = new ShowCurrencyCommand(currencySign);
		viewCommands.beforeApply(showCurrencyCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showCurrency(currencySign);
		}

		viewCommands.afterApply(showCurrencyCommand);
	}

	@Override
	public void setDate(int year, int month, int day) {
		SetDateCommand setDateCommand = new SetDateCommand(year, month, day);
		viewCommands.beforeApply(setDateCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.setDate(year, month, day);
		}

		viewCommands.afterApply(setDateCommand);
	}

	@Override
	public void setTime(int hour, int minute) {
		SetTimeCommand setTimeCommand = new SetTimeCommand(hour, minute);
		viewCommands.beforeApply(setTimeCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.setTime(hour, minute);
		}

		viewCommands.afterApply(setTimeCommand);
	}

	@Override
	public void showCountPicker(int hour, int minute) {
		ShowCountPickerCommand showCountPickerCommand = new ShowCountPickerCommand(hour, minute);
		viewCommands.beforeApply(showCountPickerCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showCountPicker(hour, minute);
		}

		viewCommands.afterApply(showCountPickerCommand);
	}

	@Override
	public void showPrice(BigDecimal price) {
		ShowPriceCommand showPriceCommand = new ShowPriceCommand(price);
		viewCommands.beforeApply(showPriceCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showPrice(price);
		}

		viewCommands.afterApply(showPriceCommand);
	}

	@Override
	public void showName(String name) {
		ShowNameCommand showNameCommand = new ShowNameCommand(name);
		viewCommands.beforeApply(showNameCommand);

		if (hasNotView()) {
			return;
		}

		for (EditTicketView view : views) {
			view.showName(name);
		}

		viewCommands.afterApply(showNameCommand);
	}

	public class ShowProgressCommand extends ViewCommand<EditTicketView> {
		ShowProgressCommand() {
			super("showProgress", SkipStrategy.class);
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showProgress();
		}
	}

	public class HideProgressCommand extends ViewCommand<EditTicketView> {
		HideProgressCommand() {
			super("hideProgress", SkipStrategy.class);
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.hideProgress();
		}
	}

	public class ShowOriginCommand extends ViewCommand<EditTicketView> {
		public final String origin;

		ShowOriginCommand(String origin) {
			super("showOrigin", SkipStrategy.class);

			this.origin = origin;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showOrigin(origin);
		}
	}

	public class ShowDestinationCommand extends ViewCommand<EditTicketView> {
		public final String destination;

		ShowDestinationCommand(String destination) {
			super("showDestination", SkipStrategy.class);

			this.destination = destination;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showDestination(destination);
		}
	}

	public class ShowCarNameCommand extends ViewCommand<EditTicketView> {
		public final String carName;

		ShowCarNameCommand(String carName) {
			super("showCarName", SkipStrategy.class);

			this.carName = carName;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showCarName(carName);
		}
	}

	public class ShowOriginSuggestionsCommand extends ViewCommand<EditTicketView> {
		public final java.util.List addressesOrigin;

		ShowOriginSuggestionsCommand(java.util.List addressesOrigin) {
			super("showOriginSuggestions", SkipStrategy.class);

			this.addressesOrigin = addressesOrigin;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showOriginSuggestions(addressesOrigin);
		}
	}

	public class ShowDestinationSuggestionsCommand extends ViewCommand<EditTicketView> {
		public final java.util.List addressesDestination;

		ShowDestinationSuggestionsCommand(java.util.List addressesDestination) {
			super("showDestinationSuggestions", SkipStrategy.class);

			this.addressesDestination = addressesDestination;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showDestinationSuggestions(addressesDestination);
		}
	}

	public class HideSuggestionsCommand extends ViewCommand<EditTicketView> {
		HideSuggestionsCommand() {
			super("hideSuggestions", SkipStrategy.class);
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.hideSuggestions();
		}
	}

	public class ShowTagsCommand extends ViewCommand<EditTicketView> {
		public final String tags;

		ShowTagsCommand(String tags) {
			super("showTags", SkipStrategy.class);

			this.tags = tags;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showTags(tags);
		}
	}

	public class ShowCommentCommand extends ViewCommand<EditTicketView> {
		public final String comment;

		ShowCommentCommand(String comment) {
			super("showComment", SkipStrategy.class);

			this.comment = comment;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showComment(comment);
		}
	}

	public class ShowDateCommand extends ViewCommand<EditTicketView> {
		public final String date;

		ShowDateCommand(String date) {
			super("showDate", SkipStrategy.class);

			this.date = date;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showDate(date);
		}
	}

	public class ShowCurrencyCommand extends ViewCommand<EditTicketView> {
		public final String currencySign;

		ShowCurrencyCommand(String currencySign) {
			super("showCurrency", SkipStrategy.class);

			this.currencySign = currencySign;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showCurrency(currencySign);
		}
	}

	public class SetDateCommand extends ViewCommand<EditTicketView> {
		public final int year;
		public final int month;
		public final int day;

		SetDateCommand(int year, int month, int day) {
			super("setDate", SkipStrategy.class);

			this.year = year;
			this.month = month;
			this.day = day;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.setDate(year, month, day);
		}
	}

	public class SetTimeCommand extends ViewCommand<EditTicketView> {
		public final int hour;
		public final int minute;

		SetTimeCommand(int hour, int minute) {
			super("setTime", SkipStrategy.class);

			this.hour = hour;
			this.minute = minute;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.setTime(hour, minute);
		}
	}

	public class ShowCountPickerCommand extends ViewCommand<EditTicketView> {
		public final int hour;
		public final int minute;

		ShowCountPickerCommand(int hour, int minute) {
			super("showCountPicker", SkipStrategy.class);

			this.hour = hour;
			this.minute = minute;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showCountPicker(hour, minute);
		}
	}

	public class ShowPriceCommand extends ViewCommand<EditTicketView> {
		public final BigDecimal price;

		ShowPriceCommand(BigDecimal price) {
			super("showPrice", SkipStrategy.class);

			this.price = price;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showPrice(price);
		}
	}

	public class ShowNameCommand extends ViewCommand<EditTicketView> {
		public final String name;

		ShowNameCommand(String name) {
			super("showName", SkipStrategy.class);

			this.name = name;
		}

		@Override
		public void apply(EditTicketView mvpView) {
			mvpView.showName(name);
		}
	}
}
