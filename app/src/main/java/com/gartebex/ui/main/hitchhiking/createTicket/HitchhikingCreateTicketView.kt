/*
 * Declares the commands the create-ticket presenter sends its screen, each tagged with a Moxy
 * state strategy. By default a call is kept and only the latest one per method is replayed to a
 * re-attached view, so field values survive recreation.
 */
package com.gartebex.ui.main.hitchhiking.createTicket

import com.gartebex.models.ui.AddressItem
import java.math.BigDecimal
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.AddToEndStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface HitchhikingCreateTicketView : MvpView {
    fun showOrigin(addressName: String)
    fun showDestination(addressName: String)
    fun showDay(dayOfWeek: Int, dayOfMonth: Int)
    fun showTime(time: String)
    fun showPrice(price: String)
    fun showComment(comment: String)
    fun showTags(tags: String?)
    /**
     * AddToEndStrategy keeps every call, so each one is replayed in order on re-attach.
     */
    @StateStrategyType(AddToEndStrategy::class)
    fun enableSaveTicketIfReady()
    /**
     * SkipStrategy calls reach only a view attached at that moment, so lists and dialogs are not
     * reopened after recreation.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showOriginAddresses(addresses: List<AddressItem>)
    @StateStrategyType(SkipStrategy::class)
    fun clearOriginAddresses()
    @StateStrategyType(SkipStrategy::class)
    fun showDestinationAddresses(addresses: List<AddressItem>)
    @StateStrategyType(SkipStrategy::class)
    fun clearDestinationAddresses()
    @StateStrategyType(SkipStrategy::class)
    fun showDatePicker(year: Int, month: Int, dayOfMonth: Int)
    @StateStrategyType(SkipStrategy::class)
    fun showTimeDialog(hours: Int, minutes: Int)
    @StateStrategyType(SkipStrategy::class)
    fun showPriceDialog(price: BigDecimal?)
    @StateStrategyType(SkipStrategy::class)
    fun showCommentDialog(comment: String?)
    @StateStrategyType(SkipStrategy::class)
    fun showTagsDialog(tags: String?)
}
