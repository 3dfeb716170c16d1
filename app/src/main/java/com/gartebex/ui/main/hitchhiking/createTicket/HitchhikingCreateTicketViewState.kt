/*
 * Implements the create-ticket view as a Moxy view state: each interface call is wrapped in a
 * command object, handed to the command queue and applied to every attached view. The queue keeps
 * or drops each command by the strategy named in its constructor, which matches the annotations on
 * the interface. The presenter can therefore call the view at any time, and a view attached later
 * receives the kept commands.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import com.gartebex.models.ui.AddressItem
import java.math.BigDecimal
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy

class HitchhikingCreateTicketViewState : MvpViewState<HitchhikingCreateTicketView>(), HitchhikingCreateTicketView {
    /**
     * Every override goes through this. beforeApply comes first so the queue records a kept
     * command even when no view is attached; then the command is applied to each attached view,
     * and afterApply lets the strategy act once it has run.
     */
    private fun run(command: ViewCommand<HitchhikingCreateTicketView>) {
        // With no view, the command exists only as its strategy left it in the queue:
        // AddToEndSingle and AddToEnd commands wait for the next view, and Skip commands are lost.
        viewCommands.beforeApply(command); if (hasNotView()) return
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }

    /**
     * Each field setter replaces its own earlier command: after showPrice("10") then
     * showPrice("20"), only "20" is replayed to a new view.
     */
    override fun showOrigin(addressName: String) = run(ShowOriginCommand(addressName))
    override fun showDestination(addressName: String) = run(ShowDestinationCommand(addressName))
    override fun showDay(dayOfWeek: Int, dayOfMonth: Int) = run(ShowDayCommand(dayOfWeek, dayOfMonth))
    override fun showTime(time: String) = run(ShowTimeCommand(time))
    override fun showPrice(price: String) = run(ShowPriceCommand(price))
    override fun showComment(comment: String) = run(ShowCommentCommand(comment))
    override fun showTags(tags: String?) = run(ShowTagsCommand(tags))
    /**
     * Unlike the setters, each call adds another entry, so three calls are replayed as three.
     */
    override fun enableSaveTicketIfReady() = run(EnableSaveTicketIfReadyCommand())
    /**
     * Suggestion lists, their clearing and the pickers below are delivered only to a view attached
     * now.
     */
    override fun showOriginAddresses(addresses: List<AddressItem>) = run(ShowOriginAddressesCommand(addresses))
    override fun clearOriginAddresses() = run(ClearOriginAddressesCommand())
    override fun showDestinationAddresses(addresses: List<AddressItem>) = run(ShowDestinationAddressesCommand(addresses))
    override fun clearDestinationAddresses() = run(ClearDestinationAddressesCommand())
    override fun showDatePicker(year: Int, month: Int, dayOfMonth: Int) = run(ShowDatePickerCommand(year, month, dayOfMonth))
    override fun showTimeDialog(hours: Int, minutes: Int) = run(ShowTimeDialogCommand(hours, minutes))
    override fun showPriceDialog(price: BigDecimal?) = run(ShowPriceDialogCommand(price))
    override fun showCommentDialog(comment: String?) = run(ShowCommentDialogCommand(comment))
    override fun showTagsDialog(tags: String?) = run(ShowTagsDialogCommand(tags))

    /**
     * The first constructor argument is the command's tag; AddToEndSingleStrategy finds the
     * earlier command to drop by this tag, so two methods sharing a tag would replace each other.
     */
    class ShowOriginCommand(val addressName: String) : ViewCommand<HitchhikingCreateTicketView>("showOrigin", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showOrigin(addressName)
    }
    class ShowDestinationCommand(val addressName: String) : ViewCommand<HitchhikingCreateTicketView>("showDestination", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showDestination(addressName)
    }
    class ShowDayCommand(val dayOfWeek: Int, val dayOfMonth: Int) : ViewCommand<HitchhikingCreateTicketView>("showDay", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showDay(dayOfWeek, dayOfMonth)
    }
    class ShowTimeCommand(val time: String) : ViewCommand<HitchhikingCreateTicketView>("showTime", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showTime(time)
    }
    class ShowPriceCommand(val price: String) : ViewCommand<HitchhikingCreateTicketView>("showPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showPrice(price)
    }
    class ShowCommentCommand(val comment: String) : ViewCommand<HitchhikingCreateTicketView>("showComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showComment(comment)
    }
    class ShowTagsCommand(val tags: String?) : ViewCommand<HitchhikingCreateTicketView>("showTags", AddToEndSingleStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showTags(tags)
    }
    /**
     * It has no arguments, so every queued copy is identical; replay calls the view method once
     * per stored call.
     */
    class EnableSaveTicketIfReadyCommand : ViewCommand<HitchhikingCreateTicketView>("enableSaveTicketIfReady", AddToEndStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.enableSaveTicketIfReady()
    }
    class ShowOriginAddressesCommand(val addresses: List<AddressItem>) : ViewCommand<HitchhikingCreateTicketView>("showOriginAddresses", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showOriginAddresses(addresses)
    }
    class ClearOriginAddressesCommand : ViewCommand<HitchhikingCreateTicketView>("clearOriginAddresses", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.clearOriginAddresses()
    }
    class ShowDestinationAddressesCommand(val addresses: List<AddressItem>) : ViewCommand<HitchhikingCreateTicketView>("showDestinationAddresses", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showDestinationAddresses(addresses)
    }
    class ClearDestinationAddressesCommand : ViewCommand<HitchhikingCreateTicketView>("clearDestinationAddresses", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.clearDestinationAddresses()
    }
    /**
     * The picker's initial year, month and day reach only an attached view, so the picker is not
     * reopened on re-attach.
     */
    class ShowDatePickerCommand(val year: Int, val month: Int, val dayOfMonth: Int) : ViewCommand<HitchhikingCreateTicketView>("showDatePicker", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showDatePicker(year, month, dayOfMonth)
    }
    class ShowTimeDialogCommand(val hours: Int, val minutes: Int) : ViewCommand<HitchhikingCreateTicketView>("showTimeDialog", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showTimeDialog(hours, minutes)
    }
    class ShowPriceDialogCommand(val price: BigDecimal?) : ViewCommand<HitchhikingCreateTicketView>("showPriceDialog", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showPriceDialog(price)
    }
    class ShowCommentDialogCommand(val comment: String?) : ViewCommand<HitchhikingCreateTicketView>("showCommentDialog", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showCommentDialog(comment)
    }
    class ShowTagsDialogCommand(val tags: String?) : ViewCommand<HitchhikingCreateTicketView>("showTagsDialog", SkipStrategy::class.java) {
        override fun apply(view: HitchhikingCreateTicketView) = view.showTagsDialog(tags)
    }
}
