/*
 * Implements EditTicketView as a Moxy view state: each call becomes a command that passes through
 * the command queue and is applied to every attached view. Every command here uses SkipStrategy,
 * so nothing is stored, and a view attached later receives none of the earlier calls. For this
 * reason the presenter shows the ticket from onFirstViewAttach.
 */
package com.gartebex.ui.main.hitchhiking.editTicket

import com.gartebex.models.ui.AddressItem
import java.math.BigDecimal
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.SkipStrategy

class HitchhikingEditTicketViewState : MvpViewState<EditTicketView>(), EditTicketView {
    /**
     * beforeApply runs first for each command; with SkipStrategy it keeps nothing, so a call made
     * while no view is attached is dropped at the return.
     */
    private fun run(command: ViewCommand<EditTicketView>) {
        viewCommands.beforeApply(command); if (hasNotView()) return
        // The command is applied to each attached view in turn, then afterApply gives the strategy
        // its turn.
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    /**
     * Progress calls are skipped too, so a view attached between showProgress and hideProgress
     * does not show the spinner.
     */
    override fun showProgress() = run(ShowProgressCommand())
    override fun hideProgress() = run(HideProgressCommand())
    /**
     * Field values, suggestions and pickers alike reach only the views attached at the time of the
     * call.
     */
    override fun showOrigin(origin: String?) = run(ShowOriginCommand(origin))
    override fun showDestination(destination: String?) = run(ShowDestinationCommand(destination))
    override fun showCarName(carName: String?) = run(ShowCarNameCommand(carName))
    override fun showOriginSuggestions(addressesOrigin: List<AddressItem>) = run(ShowOriginSuggestionsCommand(addressesOrigin))
    override fun showDestinationSuggestions(addressesDestination: List<AddressItem>) = run(ShowDestinationSuggestionsCommand(addressesDestination))
    override fun hideSuggestions() = run(HideSuggestionsCommand())
    override fun showTags(tags: String) = run(ShowTagsCommand(tags))
    override fun showComment(comment: String?) = run(ShowCommentCommand(comment))
    override fun showDate(date: String) = run(ShowDateCommand(date))
    override fun showCurrency(currencySign: String?) = run(ShowCurrencyCommand(currencySign))
    override fun showDatePicker(year: Int, month: Int, day: Int) = run(ShowDatePickerCommand(year, month, day))
    override fun setTime(hour: Int, minute: Int) = run(SetTimeCommand(hour, minute))
    override fun showTimePicker(hour: Int, minute: Int) = run(ShowTimePickerCommand(hour, minute))
    override fun showPrice(price: BigDecimal?) = run(ShowPriceCommand(price))
    override fun showName(name: String) = run(ShowNameCommand(name))

    /**
     * The tag passed first is the method name; with SkipStrategy no earlier command is kept, so
     * there is nothing for the tag to replace.
     */
    class ShowProgressCommand : ViewCommand<EditTicketView>("showProgress", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showProgress()
    }
    class HideProgressCommand : ViewCommand<EditTicketView>("hideProgress", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.hideProgress()
    }
    class ShowOriginCommand(val origin: String?) : ViewCommand<EditTicketView>("showOrigin", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showOrigin(origin)
    }
    class ShowDestinationCommand(val destination: String?) : ViewCommand<EditTicketView>("showDestination", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showDestination(destination)
    }
    class ShowCarNameCommand(val carName: String?) : ViewCommand<EditTicketView>("showCarName", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showCarName(carName)
    }
    class ShowOriginSuggestionsCommand(val addressesOrigin: List<AddressItem>) : ViewCommand<EditTicketView>("showOriginSuggestions", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showOriginSuggestions(addressesOrigin)
    }
    class ShowDestinationSuggestionsCommand(val addressesDestination: List<AddressItem>) : ViewCommand<EditTicketView>("showDestinationSuggestions", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showDestinationSuggestions(addressesDestination)
    }
    class HideSuggestionsCommand : ViewCommand<EditTicketView>("hideSuggestions", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.hideSuggestions()
    }
    /**
     * Takes a non-null string; the presenter sends "" in place of null tags.
     */
    class ShowTagsCommand(val tags: String) : ViewCommand<EditTicketView>("showTags", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showTags(tags)
    }
    class ShowCommentCommand(val comment: String?) : ViewCommand<EditTicketView>("showComment", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showComment(comment)
    }
    class ShowDateCommand(val date: String) : ViewCommand<EditTicketView>("showDate", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showDate(date)
    }
    class ShowCurrencyCommand(val currencySign: String?) : ViewCommand<EditTicketView>("showCurrency", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showCurrency(currencySign)
    }
    /**
     * The month passes through 0-based, as the presenter reads it from Calendar.
     */
    class ShowDatePickerCommand(val year: Int, val month: Int, val day: Int) : ViewCommand<EditTicketView>("showDatePicker", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showDatePicker(year, month, day)
    }
    /**
     * setTime and showTimePicker carry the same hour and minute pair, but only showTimePicker
     * opens a dialog.
     */
    class SetTimeCommand(val hour: Int, val minute: Int) : ViewCommand<EditTicketView>("setTime", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.setTime(hour, minute)
    }
    class ShowTimePickerCommand(val hour: Int, val minute: Int) : ViewCommand<EditTicketView>("showTimePicker", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showTimePicker(hour, minute)
    }
    /**
     * The price travels as the presenter's BigDecimal, null included, and the fragment formats it.
     */
    class ShowPriceCommand(val price: BigDecimal?) : ViewCommand<EditTicketView>("showPrice", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showPrice(price)
    }
    class ShowNameCommand(val name: String) : ViewCommand<EditTicketView>("showName", SkipStrategy::class.java) {
        override fun apply(view: EditTicketView) = view.showName(name)
    }
}
