/*
 * Puts the filter view's commands into Moxy's command queue and onto every attached view. Each
 * interface method wraps its arguments in a command object tagged with the method name and a
 * strategy class. run passes that object through the queue's beforeApply, applies it to the views,
 * then calls afterApply. The strategies mirror the annotations on HitchhikingFilterView. The
 * currency sign and full render use AddToEndSingle, clearing and appending tickets use AddToEnd,
 * and every other call uses Skip. Only the first two kinds therefore reach a view attached later.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.DriverShortTicket
import com.gartebex.models.ui.DriverTicket
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * It is both the Moxy view state and the view, so the presenter calls the same methods it would
 * call on a screen.
 */
class HitchhikingFilterViewState : MvpViewState<HitchhikingFilterView>(), HitchhikingFilterView {
    /**
     * beforeApply lets the strategy record the command first, so commands that must be kept are
     * stored even with no view attached. The return then skips applying, and afterApply runs only
     * after the views got the command.
     */
    private fun run(command: ViewCommand<HitchhikingFilterView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    /**
     * AddToEndSingle: the queue keeps only the newest sign, so a re-attached view sees the latest
     * value, not every change.
     */
    override fun setCurrencySign(currencySign: String) = run(SetCurrencySignCommand(currencySign))
    override fun renderState(filterViewState: HitchhikingFilterState) = run(RenderStateCommand(filterViewState))
    /**
     * Skip: this and the other Skip commands are applied to the views attached right now and are
     * left out of the queue.
     */
    override fun updateState(filterViewState: HitchhikingFilterState) = run(UpdateStateCommand(filterViewState))
    override fun applyFilter(filterViewState: HitchhikingFilterState) = run(ApplyFilterCommand(filterViewState))
    override fun onFilterSaved(filterViewState: HitchhikingFilterState) = run(OnFilterSavedCommand(filterViewState))
    override fun onOriginFilterSaved(filterViewState: HitchhikingFilterState) = run(OnOriginFilterSavedCommand(filterViewState))
    /**
     * Dialogs and pickers are Skip commands, so one requested while no view is attached is never
     * opened later.
     */
    override fun showOriginDialog() = run(ShowOriginDialogCommand())
    override fun showDestinationDialog() = run(ShowDestinationDialogCommand())
    /**
     * Suggestion lists are not kept in the queue, so a view attached later gets none from it.
     */
    override fun setOriginAddresses(addressesOrigin: List<AddressItem>) = run(SetOriginAddressesCommand(addressesOrigin))
    override fun resetOriginSuggestions() = run(ResetOriginSuggestionsCommand())
    override fun setDestinationAddresses(addressesDestination: List<AddressItem>) = run(SetDestinationAddressesCommand(addressesDestination))
    override fun resetDestinationSuggestions() = run(ResetDestinationSuggestionsCommand())
    override fun showTimePicker(hour: Int, minute: Int) = run(ShowTimePickerCommand(hour, minute))
    override fun showDatePicker(year: Int, month: Int, day: Int) = run(ShowDatePickerCommand(year, month, day))
    override fun showTagsDialog(tags: String?) = run(ShowTagsDialogCommand(tags))
    /**
     * Clear and append both use AddToEnd, so the queue holds every clear and page in the order
     * sent. Replaying them on attach rebuilds the list.
     */
    override fun clearTickets() = run(ClearTicketsCommand())
    override fun appendTickets(shortTickets: List<DriverShortTicket>) = run(AppendTicketsCommand(shortTickets))
    /**
     * Placeholder changes are Skip commands and are not replayed.
     */
    override fun showEmptyState(placeholder: HitchhikingFilterView.Placeholder) = run(ShowEmptyStateCommand(placeholder))
    override fun hideEmptyState() = run(HideEmptyStateCommand())
    /**
     * Ticket details and the dial request reach only the views attached at that moment.
     */
    override fun showTicketDetails(driverTicket: DriverTicket, currencySign: String) = run(ShowTicketDetailsCommand(driverTicket, currencySign))
    override fun dialPhone(phone: String) = run(DialPhoneCommand(phone))
    /**
     * These callback-style methods are forwarded like the rest, as Skip commands without
     * arguments.
     */
    override fun onOriginClick() = run(OnOriginClickCommand())
    override fun onRefreshRequested() = run(OnRefreshRequestedCommand())
    override fun onLoadMore() = run(OnLoadMoreCommand())
    override fun onClearFilters() = run(OnClearFiltersCommand())
    override fun onRefreshList() = run(OnRefreshListCommand())
    override fun onLoadMoreTickets() = run(OnLoadMoreTicketsCommand())
    override fun onPageChanged() = run(OnPageChangedCommand())
    override fun onResetFilter() = run(OnResetFilterCommand())
    override fun onSearchRequested() = run(OnSearchRequestedCommand())

    /**
     * Each command keeps its arguments as fields so apply can repeat the exact call. The first
     * constructor argument is the tag a strategy uses to find earlier commands of the same method.
     */
    class SetCurrencySignCommand(val currencySign: String) : ViewCommand<HitchhikingFilterView>("setCurrencySign", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.setCurrencySign(currencySign)
    }
    /**
     * Keeps the reference it was given, so a replay shows the state's fields as they are at replay
     * time, not as they were when sent.
     */
    class RenderStateCommand(val filterViewState: HitchhikingFilterState) : ViewCommand<HitchhikingFilterView>("renderState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.renderState(filterViewState)
    }
    /**
     * Like every Skip command, it runs once on the views present and is gone afterwards.
     */
    class UpdateStateCommand(val filterViewState: HitchhikingFilterState) : ViewCommand<HitchhikingFilterView>("updateState", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.updateState(filterViewState)
    }
    class ApplyFilterCommand(val filterViewState: HitchhikingFilterState) : ViewCommand<HitchhikingFilterView>("applyFilter", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.applyFilter(filterViewState)
    }
    class OnFilterSavedCommand(val filterViewState: HitchhikingFilterState) : ViewCommand<HitchhikingFilterView>("onFilterSaved", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onFilterSaved(filterViewState)
    }
    class OnOriginFilterSavedCommand(val filterViewState: HitchhikingFilterState) : ViewCommand<HitchhikingFilterView>("onOriginFilterSaved", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onOriginFilterSaved(filterViewState)
    }
    class ShowOriginDialogCommand : ViewCommand<HitchhikingFilterView>("showOriginDialog", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.showOriginDialog()
    }
    class ShowDestinationDialogCommand : ViewCommand<HitchhikingFilterView>("showDestinationDialog", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.showDestinationDialog()
    }
    /**
     * The list is kept by reference and handed to the view unchanged.
     */
    class SetOriginAddressesCommand(val addressesOrigin: List<AddressItem>) : ViewCommand<HitchhikingFilterView>("setOriginAddresses", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.setOriginAddresses(addressesOrigin)
    }
    class ResetOriginSuggestionsCommand : ViewCommand<HitchhikingFilterView>("resetOriginSuggestions", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.resetOriginSuggestions()
    }
    class SetDestinationAddressesCommand(val addressesDestination: List<AddressItem>) : ViewCommand<HitchhikingFilterView>("setDestinationAddresses", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.setDestinationAddresses(addressesDestination)
    }
    class ResetDestinationSuggestionsCommand : ViewCommand<HitchhikingFilterView>("resetDestinationSuggestions", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.resetDestinationSuggestions()
    }
    /**
     * Carries the hour and minute chosen by the presenter, either stored or current.
     */
    class ShowTimePickerCommand(val hour: Int, val minute: Int) : ViewCommand<HitchhikingFilterView>("showTimePicker", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.showTimePicker(hour, minute)
    }
    /**
     * month is zero-based, as Calendar gives it.
     */
    class ShowDatePickerCommand(val year: Int, val month: Int, val day: Int) : ViewCommand<HitchhikingFilterView>("showDatePicker", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.showDatePicker(year, month, day)
    }
    /**
     * Null tags are passed through as they are.
     */
    class ShowTagsDialogCommand(val tags: String?) : ViewCommand<HitchhikingFilterView>("showTagsDialog", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.showTagsDialog(tags)
    }
    /**
     * AddToEnd: every instance stays queued, so clears and appends pile up in the order sent.
     */
    class ClearTicketsCommand : ViewCommand<HitchhikingFilterView>("clearTickets", AddToEndStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.clearTickets()
    }
    /**
     * Holds the already filtered page, which may be empty.
     */
    class AppendTicketsCommand(val shortTickets: List<DriverShortTicket>) : ViewCommand<HitchhikingFilterView>("appendTickets", AddToEndStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.appendTickets(shortTickets)
    }
    class ShowEmptyStateCommand(val placeholder: HitchhikingFilterView.Placeholder) : ViewCommand<HitchhikingFilterView>("showEmptyState", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.showEmptyState(placeholder)
    }
    class HideEmptyStateCommand : ViewCommand<HitchhikingFilterView>("hideEmptyState", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.hideEmptyState()
    }
    /**
     * Pairs the loaded ticket with the currency sign read when it arrived.
     */
    class ShowTicketDetailsCommand(val driverTicket: DriverTicket, val currencySign: String) : ViewCommand<HitchhikingFilterView>("showTicketDetails", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.showTicketDetails(driverTicket, currencySign)
    }
    /**
     * Carries the number from the driver of the selected ticket.
     */
    class DialPhoneCommand(val phone: String) : ViewCommand<HitchhikingFilterView>("dialPhone", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.dialPhone(phone)
    }
    class OnOriginClickCommand : ViewCommand<HitchhikingFilterView>("onOriginClick", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onOriginClick()
    }
    class OnRefreshRequestedCommand : ViewCommand<HitchhikingFilterView>("onRefreshRequested", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onRefreshRequested()
    }
    class OnLoadMoreCommand : ViewCommand<HitchhikingFilterView>("onLoadMore", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onLoadMore()
    }
    class OnClearFiltersCommand : ViewCommand<HitchhikingFilterView>("onClearFilters", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onClearFilters()
    }
    class OnRefreshListCommand : ViewCommand<HitchhikingFilterView>("onRefreshList", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onRefreshList()
    }
    class OnLoadMoreTicketsCommand : ViewCommand<HitchhikingFilterView>("onLoadMoreTickets", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onLoadMoreTickets()
    }
    class OnPageChangedCommand : ViewCommand<HitchhikingFilterView>("onPageChanged", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onPageChanged()
    }
    class OnResetFilterCommand : ViewCommand<HitchhikingFilterView>("onResetFilter", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onResetFilter()
    }
    class OnSearchRequestedCommand : ViewCommand<HitchhikingFilterView>("onSearchRequested", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingFilterView) = view.onSearchRequested()
    }
}
