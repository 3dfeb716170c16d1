package com.gartebex.ui.main.hitchhiking.filterScreen;

import com.gartebex.models.ui.AddressItem;
import com.gartebex.models.ui.DriverShortTicket;
import com.gartebex.models.ui.DriverTicket;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.AddToEndStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class HitchhikingFilterViewState extends MvpViewState<HitchhikingFilterView> implements HitchhikingFilterView {
	@Override
	public void setCurrencySign(String currencySign) {
		SetCurrencySignCommand setCurrencySignCommand = new SetCurrencySignCommand(currencySign);
		viewCommands.beforeApply(setCurrencySignCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.setCurrencySign(currencySign);
		}

		viewCommands.afterApply(setCurrencySignCommand);
	}

	@Override
	public void renderState(HitchhikingFilterState filterViewState) {
		RenderStateCommand renderStateCommand = new RenderStateCommand(filterViewState);
		viewCommands.beforeApply(renderStateCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.renderState(filterViewState);
		}

		viewCommands.afterApply(renderStateCommand);
	}

	@Override
	public void updateState(HitchhikingFilterState filterViewState) {
		UpdateStateCommand updateStateCommand = new UpdateStateCommand(filterViewState);
		viewCommands.beforeApply(updateStateCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.updateState(filterViewState);
		}

		viewCommands.afterApply(updateStateCommand);
	}

	@Override
	public void applyFilter(HitchhikingFilterState filterViewState) {
		ApplyFilterCommand applyFilterCommand = new ApplyFilterCommand(filterViewState);
		viewCommands.beforeApply(applyFilterCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.applyFilter(filterViewState);
		}

		viewCommands.afterApply(applyFilterCommand);
	}

	@Override
	public void onFilterSaved(HitchhikingFilterState filterViewState) {
		OnFilterSavedCommand onFilterSavedCommand = new OnFilterSavedCommand(filterViewState);
		viewCommands.beforeApply(onFilterSavedCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onFilterSaved(filterViewState);
		}

		viewCommands.afterApply(onFilterSavedCommand);
	}

	@Override
	public void onOriginFilterSaved(HitchhikingFilterState filterViewState) {
		OnOriginFilterSavedCommand onOriginFilterSavedCommand = new OnOriginFilterSavedCommand(filterViewState);
		viewCommands.beforeApply(onOriginFilterSavedCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onOriginFilterSaved(filterViewState);
		}

		viewCommands.afterApply(onOriginFilterSavedCommand);
	}

	@Override
	public void showOriginDialog() {
		ShowOriginDialogCommand showOriginDialogCommand = new ShowOriginDialogCommand();
		viewCommands.beforeApply(showOriginDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.showOriginDialog();
		}

		viewCommands.afterApply(showOriginDialogCommand);
	}

	@Override
	public void showDestinationDialog() {
		ShowDestinationDialogCommand showDestinationDialogCommand = new ShowDestinationDialogCommand();
		viewCommands.beforeApply(showDestinationDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.showDestinationDialog();
		}

		viewCommands.afterApply(showDestinationDialogCommand);
	}

	@Override
	public void setOriginAddresses(java.util.List addressesOrigin) {
		SetOriginAddressesCommand setOriginAddressesCommand = new SetOriginAddressesCommand(addressesOrigin);
		viewCommands.beforeApply(setOriginAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.setOriginAddresses(addressesOrigin);
		}

		viewCommands.afterApply(setOriginAddressesCommand);
	}

	@Override
	public void resetOriginSuggestions() {
		ResetOriginSuggestionsCommand resetOriginSuggestionsCommand = new ResetOriginSuggestionsCommand();
		viewCommands.beforeApply(resetOriginSuggestionsCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.resetOriginSuggestions();
		}

		viewCommands.afterApply(resetOriginSuggestionsCommand);
	}

	@Override
	public void setDestinationAddresses(java.util.List addressesDestination) {
		SetDestinationAddressesCommand setDestinationAddressesCommand = new SetDestinationAddressesCommand(addressesDestination);
		viewCommands.beforeApply(setDestinationAddressesCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.setDestinationAddresses(addressesDestination);
		}

		viewCommands.afterApply(setDestinationAddressesCommand);
	}

	@Override
	public void resetDestinationSuggestions() {
		ResetDestinationSuggestionsCommand resetDestinationSuggestionsCommand = new ResetDestinationSuggestionsCommand();
		viewCommands.beforeApply(resetDestinationSuggestionsCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.resetDestinationSuggestions();
		}

		viewCommands.afterApply(resetDestinationSuggestionsCommand);
	}

	@Override
	public void showCountPicker(int hour, int minute) {
		ShowCountPickerCommand showCountPickerCommand = new ShowCountPickerCommand(hour, minute);
		viewCommands.beforeApply(showCountPickerCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.showCountPicker(hour, minute);
		}

		viewCommands.afterApply(showCountPickerCommand);
	}

	@Override
	public void setDate(int year, int month, int day) {
		SetDateCommand setDateCommand = new SetDateCommand(year, month, day);
		viewCommands.beforeApply(setDateCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.setDate(year, month, day);
		}

		viewCommands.afterApply(setDateCommand);
	}

	@Override
	public void showPhoneDialog(String tags) {
		ShowPhoneDialogCommand showPhoneDialogCommand = new ShowPhoneDialogCommand(tags);
		viewCommands.beforeApply(showPhoneDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.showPhoneDialog(tags);
		}

		viewCommands.afterApply(showPhoneDialogCommand);
	}

	@Override
	public void clearTickets() {
		ClearTicketsCommand clearTicketsCommand = new ClearTicketsCommand();
		viewCommands.beforeApply(clearTicketsCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.clearTickets();
		}

		viewCommands.afterApply(clearTicketsCommand);
	}

	@Override
	public void appendTickets(java.util.List shortTickets) {
		AppendTicketsCommand appendTicketsCommand = new AppendTicketsCommand(shortTickets);
		viewCommands.beforeApply(appendTicketsCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.appendTickets(shortTickets);
		}

		viewCommands.afterApply(appendTicketsCommand);
	}

	@Override
	public void showEmptyState(Placeholder placeholder) {
		ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand(placeholder);
		viewCommands.beforeApply(showEmptyStateCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.showEmptyState(placeholder);
		}

		viewCommands.afterApply(showEmptyStateCommand);
	}

	@Override
	public void hideEmptyState() {
		HideEmptyStateCommand hideEmptyStateCommand = new HideEmptyStateCommand();
		viewCommands.beforeApply(hideEmptyStateCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.hideEmptyState();
		}

		viewCommands.afterApply(hideEmptyStateCommand);
	}

	@Override
	public void showTicketDetails(DriverTicket driverTicket, String currencySign) {
		ShowTicketDetailsCommand showTicketDetailsCommand = new ShowTicketDetailsCommand(driverTicket, currencySign);
		viewCommands.beforeApply(showTicketDetailsCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.showTicketDetails(driverTicket, currencySign);
		}

		viewCommands.afterApply(showTicketDetailsCommand);
	}

	@Override
	public void dialPhone(String phone) {
		DialPhoneCommand dialPhoneCommand = new DialPhoneCommand(phone);
		viewCommands.beforeApply(dialPhoneCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.dialPhone(phone);
		}

		viewCommands.afterApply(dialPhoneCommand);
	}

	@Override
	public void onOriginClick() {
		OnOriginClickCommand onOriginClickCommand = new OnOriginClickCommand();
		viewCommands.beforeApply(onOriginClickCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onOriginClick();
		}

		viewCommands.afterApply(onOriginClickCommand);
	}

	@Override
	public void onRefreshRequested() {
		OnRefreshRequestedCommand onRefreshRequestedCommand = new OnRefreshRequestedCommand();
		viewCommands.beforeApply(onRefreshRequestedCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onRefreshRequested();
		}

		viewCommands.afterApply(onRefreshRequestedCommand);
	}

	@Override
	public void onLoadMore() {
		OnLoadMoreCommand onLoadMoreCommand = new OnLoadMoreCommand();
		viewCommands.beforeApply(onLoadMoreCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onLoadMore();
		}

		viewCommands.afterApply(onLoadMoreCommand);
	}

	@Override
	public void onClearFilters() {
		OnClearFiltersCommand onClearFiltersCommand = new OnClearFiltersCommand();
		viewCommands.beforeApply(onClearFiltersCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onClearFilters();
		}

		viewCommands.afterApply(onClearFiltersCommand);
	}

	@Override
	public void onRefreshList() {
		OnRefreshListCommand onRefreshListCommand = new OnRefreshListCommand();
		viewCommands.beforeApply(onRefreshListCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onRefreshList();
		}

		viewCommands.afterApply(onRefreshListCommand);
	}

	@Override
	public void onLoadMoreTickets() {
		OnLoadMoreTicketsCommand onLoadMoreTicketsCommand = new OnLoadMoreTicketsCommand();
		viewCommands.beforeApply(onLoadMoreTicketsCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onLoadMoreTickets();
		}

		viewCommands.afterApply(onLoadMoreTicketsCommand);
	}

	@Override
	public void onPageChanged() {
		OnPageChangedCommand onPageChangedCommand = new OnPageChangedCommand();
		viewCommands.beforeApply(onPageChangedCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onPageChanged();
		}

		viewCommands.afterApply(onPageChangedCommand);
	}

	@Override
	public void onResetFilter() {
		OnResetFilterCommand onResetFilterCommand = new OnResetFilterCommand();
		viewCommands.beforeApply(onResetFilterCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onResetFilter();
		}

		viewCommands.afterApply(onResetFilterCommand);
	}

	@Override
	public void onSearchRequested() {
		OnSearchRequestedCommand onSearchRequestedCommand = new OnSearchRequestedCommand();
		viewCommands.beforeApply(onSearchRequestedCommand);

		if (hasNotView()) {
			return;
		}

		for (HitchhikingFilterView view : views) {
			view.onSearchRequested();
		}

		viewCommands.afterApply(onSearchRequestedCommand);
	}

	public class SetCurrencySignCommand extends ViewCommand<HitchhikingFilterView> {
		public final String currencySign;

		SetCurrencySignCommand(String currencySign) {
			super("setCurrencySign", AddToEndSingleStrategy.class);

			this.currencySign = currencySign;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.setCurrencySign(currencySign);
		}
	}

	public class RenderStateCommand extends ViewCommand<HitchhikingFilterView> {
		public final HitchhikingFilterState filterViewState;

		RenderStateCommand(HitchhikingFilterState filterViewState) {
			super("renderState", AddToEndSingleStrategy.class);

			this.filterViewState = filterViewState;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.renderState(filterViewState);
		}
	}

	public class UpdateStateCommand extends ViewCommand<HitchhikingFilterView> {
		public final HitchhikingFilterState filterViewState;

		UpdateStateCommand(HitchhikingFilterState filterViewState) {
			super("updateState", SkipStrategy.class);

			this.filterViewState = filterViewState;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.updateState(filterViewState);
		}
	}

	public class ApplyFilterCommand extends ViewCommand<HitchhikingFilterView> {
		public final HitchhikingFilterState filterViewState;

		ApplyFilterCommand(HitchhikingFilterState filterViewState) {
			super("applyFilter", SkipStrategy.class);

			this.filterViewState = filterViewState;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.applyFilter(filterViewState);
		}
	}

	public class OnFilterSavedCommand extends ViewCommand<HitchhikingFilterView> {
		public final HitchhikingFilterState filterViewState;

		OnFilterSavedCommand(HitchhikingFilterState filterViewState) {
			super("onFilterSaved", SkipStrategy.class);

			this.filterViewState = filterViewState;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onFilterSaved(filterViewState);
		}
	}

	public class OnOriginFilterSavedCommand extends ViewCommand<HitchhikingFilterView> {
		public final HitchhikingFilterState filterViewState;

		OnOriginFilterSavedCommand(HitchhikingFilterState filterViewState) {
			super("onOriginFilterSaved", SkipStrategy.class);

			this.filterViewState = filterViewState;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onOriginFilterSaved(filterViewState);
		}
	}

	public class ShowOriginDialogCommand extends ViewCommand<HitchhikingFilterView> {
		ShowOriginDialogCommand() {
			super("showOriginDialog", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.showOriginDialog();
		}
	}

	public class ShowDestinationDialogCommand extends ViewCommand<HitchhikingFilterView> {
		ShowDestinationDialogCommand() {
			super("showDestinationDialog", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.showDestinationDialog();
		}
	}

	public class SetOriginAddressesCommand extends ViewCommand<HitchhikingFilterView> {
		public final java.util.List addressesOrigin;

		SetOriginAddressesCommand(java.util.List addressesOrigin) {
			super("setOriginAddresses", SkipStrategy.class);

			this.addressesOrigin = addressesOrigin;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.setOriginAddresses(addressesOrigin);
		}
	}

	public class ResetOriginSuggestionsCommand extends ViewCommand<HitchhikingFilterView> {
		ResetOriginSuggestionsCommand() {
			super("resetOriginSuggestions", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.resetOriginSuggestions();
		}
	}

	public class SetDestinationAddressesCommand extends ViewCommand<HitchhikingFilterView> {
		public final java.util.List addressesDestination;

		SetDestinationAddressesCommand(java.util.List addressesDestination) {
			super("setDestinationAddresses", SkipStrategy.class);

			this.addressesDestination = addressesDestination;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.setDestinationAddresses(addressesDestination);
		}
	}

	public class ResetDestinationSuggestionsCommand extends ViewCommand<HitchhikingFilterView> {
		ResetDestinationSuggestionsCommand() {
			super("resetDestinationSuggestions", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.resetDestinationSuggestions();
		}
	}

	public class ShowCountPickerCommand extends ViewCommand<HitchhikingFilterView> {
		public final int hour;
		public final int minute;

		ShowCountPickerCommand(int hour, int minute) {
			super("showCountPicker", SkipStrategy.class);

			this.hour = hour;
			this.minute = minute;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.showCountPicker(hour, minute);
		}
	}

	public class SetDateCommand extends ViewCommand<HitchhikingFilterView> {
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
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.setDate(year, month, day);
		}
	}

	public class ShowPhoneDialogCommand extends ViewCommand<HitchhikingFilterView> {
		public final String tags;

		ShowPhoneDialogCommand(String tags) {
			super("showPhoneDialog", SkipStrategy.class);

			this.tags = tags;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.showPhoneDialog(tags);
		}
	}

	public class ClearTicketsCommand extends ViewCommand<HitchhikingFilterView> {
		ClearTicketsCommand() {
			super("clearTickets", AddToEndStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.clearTickets();
		}
	}

	public class AppendTicketsCommand extends ViewCommand<HitchhikingFilterView> {
		public final java.util.List shortTickets;

		AppendTicketsCommand(java.util.List shortTickets) {
			super("appendTickets", AddToEndStrategy.class);

			this.shortTickets = shortTickets;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.appendTickets(shortTickets);
		}
	}

	public class ShowEmptyStateCommand extends ViewCommand<HitchhikingFilterView> {
		public final Placeholder placeholder;

		ShowEmptyStateCommand(Placeholder placeholder) {
			super("showEmptyState", SkipStrategy.class);

			this.placeholder = placeholder;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.showEmptyState(placeholder);
		}
	}

	public class HideEmptyStateCommand extends ViewCommand<HitchhikingFilterView> {
		HideEmptyStateCommand() {
			super("hideEmptyState", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.hideEmptyState();
		}
	}

	public class ShowTicketDetailsCommand extends ViewCommand<HitchhikingFilterView> {
		public final DriverTicket driverTicket;
		public final String currencySign;

		ShowTicketDetailsCommand(DriverTicket driverTicket, String currencySign) {
			super("showTicketDetails", SkipStrategy.class);

			this.driverTicket = driverTicket;
			this.currencySign = currencySign;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.showTicketDetails(driverTicket, currencySign);
		}
	}

	public class DialPhoneCommand extends ViewCommand<HitchhikingFilterView> {
		public final String phone;

		DialPhoneCommand(String phone) {
			super("dialPhone", SkipStrategy.class);

			this.phone = phone;
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.dialPhone(phone);
		}
	}

	public class OnOriginClickCommand extends ViewCommand<HitchhikingFilterView> {
		OnOriginClickCommand() {
			super("onOriginClick", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onOriginClick();
		}
	}

	public class OnRefreshRequestedCommand extends ViewCommand<HitchhikingFilterView> {
		OnRefreshRequestedCommand() {
			super("onRefreshRequested", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onRefreshRequested();
		}
	}

	public class OnLoadMoreCommand extends ViewCommand<HitchhikingFilterView> {
		OnLoadMoreCommand() {
			super("onLoadMore", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onLoadMore();
		}
	}

	public class OnClearFiltersCommand extends ViewCommand<HitchhikingFilterView> {
		OnClearFiltersCommand() {
			super("onClearFilters", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onClearFilters();
		}
	}

	public class OnRefreshListCommand extends ViewCommand<HitchhikingFilterView> {
		OnRefreshListCommand() {
			super("onRefreshList", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onRefreshList();
		}
	}

	public class OnLoadMoreTicketsCommand extends ViewCommand<HitchhikingFilterView> {
		OnLoadMoreTicketsCommand() {
			super("onLoadMoreTickets", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onLoadMoreTickets();
		}
	}

	public class OnPageChangedCommand extends ViewCommand<HitchhikingFilterView> {
		OnPageChangedCommand() {
			super("onPageChanged", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onPageChanged();
		}
	}

	public class OnResetFilterCommand extends ViewCommand<HitchhikingFilterView> {
		OnResetFilterCommand() {
			super("onResetFilter", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onResetFilter();
		}
	}

	public class OnSearchRequestedCommand extends ViewCommand<HitchhikingFilterView> {
		OnSearchRequestedCommand() {
			super("onSearchRequested", SkipStrategy.class);
		}

		@Override
		public void apply(HitchhikingFilterView mvpView) {
			mvpView.onSearchRequested();
		}
	}
}
