/*
 * Declares the commands the order-processing presenter sends to its screen, on top of the map
 * contract. Moxy routes each call through a view state. Methods that use the interface default
 * keep their latest arguments and are replayed to a reattached view. SkipStrategy methods reach
 * only a view that is attached at the moment of the call. Status, addresses and payment details
 * therefore survive view recreation, while one-off events do not.
 */
package com.gartebex.ui.main.orderProcessing

import com.gartebex.OrderState
import com.gartebex.models.ui.CostInfo
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.common.map.MapContractView
import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import java.math.BigDecimal
import java.util.Locale

/**
 * Default for methods without their own annotation: the latest call of each method is kept and
 * replayed when a view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OrderProcessingView : MapContractView, MvpView {

    fun setCostPrefixTextSize(unit: Int, size: Float)
    /**
     * SkipStrategy commands are not stored: with no view attached they are dropped and never
     * replayed, which suits one-off toasts, alerts and dialogs.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showPrice(costInfo: CostInfo, d: BigDecimal, s: String)
    fun setOrderStatus(orderStatus: OrderState, status: String)
    fun showTitle(clientName: String)
    fun showTariffName(tariff: String)
    @StateStrategyType(SkipStrategy::class)
    fun showComment(comment: String)
    @StateStrategyType(SkipStrategy::class)
    fun showAlert(text: String)
    fun showMessage(messageId: Int)
    fun setComment(comment: String)
    @StateStrategyType(SkipStrategy::class)
    fun showFixPriceOffer()
    fun setPickupText(startAddress: String)
    /**
     * This command is not skipped, so its last call is replayed on reattach; dialogs opened by
     * skipped commands are not restored in any case.
     */
    fun dismissDialogs()
    @StateStrategyType(SkipStrategy::class)
    fun closeScreen()
    @StateStrategyType(SkipStrategy::class)
    fun showError()
    /**
     * setOrderState is not replayed, while applyOrderState is, so a recreated view gets only the
     * latter.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setOrderState(tripState: OrderState, isClient: Boolean)
    fun showRoute(orderInfo: OrderInfo)
    @StateStrategyType(SkipStrategy::class)
    fun showSuccess(msg: String)
    @StateStrategyType(SkipStrategy::class)
    fun showCallDriverError()
    @StateStrategyType(SkipStrategy::class)
    fun showFixPriceButton()
    /**
     * Replayed on reattach, unlike showLoader, which is skipped.
     */
    fun showProgress()
    @StateStrategyType(SkipStrategy::class)
    fun showChatBadge()
    /**
     * Both badge commands are skipped, so a recreated view does not get the badge state back.
     */
    @StateStrategyType(SkipStrategy::class)
    fun hideChatBadge()
    fun showPhone(phone: String)
    @StateStrategyType(SkipStrategy::class)
    fun showEstimate(price: BigDecimal, s: String)
    @StateStrategyType(SkipStrategy::class)
    fun hideRetry()
    /**
     * Unlike the other dialog commands, this one is kept and replayed when a view reattaches.
     */
    fun showDeleteOrderDialog()
    fun setButtonEnabled(enabled: Boolean)
    @StateStrategyType(SkipStrategy::class)
    fun showLoader()
    fun setDestinationText(address: String)
    fun showDriverName(driverName: String)
    fun showCostPrefix(prefix: String)
    @StateStrategyType(SkipStrategy::class)
    fun showCallTypeDialog(locale: Locale)
    /**
     * Neither call-button command is replayed, so a recreated view gets no call-button visibility
     * from the presenter.
     */
    @StateStrategyType(SkipStrategy::class)
    fun hideCallButton()
    fun applyOrderState(orderState: OrderState)
    @StateStrategyType(SkipStrategy::class)
    fun showCallDriverDialog()
    fun showPaymentIcon(resId: Int)
    fun showPaymentTitle(title: String)
    fun setBottomSheetState(state: Int)
    /**
     * AddToEndSingleStrategy drops only earlier calls of the same method, so this is replayed
     * alongside any stored showRoute.
     */
    fun showEmptyState()
    @StateStrategyType(SkipStrategy::class)
    fun showCallButton()
}
