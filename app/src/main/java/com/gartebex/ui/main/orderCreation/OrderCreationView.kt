/*
 * Declares the commands that the order-creation presenter sends through its Moxy viewState and
 * that an attached view carries out on the map screen. Methods marked SkipStrategy are one-shot:
 * they reach only a view attached at the time of the call, so dialogs, route drawing and location
 * requests are not repeated after recreation. Unmarked methods keep the interface default, so the
 * screen state they set is restored when a view reattaches.
 */
package com.gartebex.ui.main.orderCreation

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.gartebex.models.ui.ClientAddress
import com.gartebex.domain.model.GeoPoint as RoutePoint
import com.gartebex.models.ui.ServiceOption as Tariff
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.ui.common.map.MapContractView

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default, only the latest call of each command is kept and replayed when a view reattaches,
 * for example after a configuration change.
 */
@StateStrategyType(value = AddToEndSingleStrategy::class)
interface OrderCreationView : MapContractView, MvpView {

    /**
     * Tariffs are not replayed, so a recreated view needs them sent again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showTariffs(tariffs: List<Tariff>, selectedIndex : Int)

    /**
     * Keeps the default strategy, so the latest message is shown again on reattach. Passing an
     * empty string, as TariffSelectedLambda does, replaces the stored message and clears it.
     */
    fun showMessage(message: String)

    /**
     * Route drawing is one-shot. clearRoute uses the default strategy, so the latest clear is
     * replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun drawRoute(route: List<RoutePoint>, addressPositions: List<RoutePoint>)

    override fun clearRoute()

    @StateStrategyType(SkipStrategy::class)
    fun showOrderTime(timestamp: String)

    @StateStrategyType(SkipStrategy::class)
    fun showDepartureAddress(clientAddress: ClientAddress, showFullAddress: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showTariffList(tariffs: List<Tariff>, itemSelectedPosition: Int)

    @StateStrategyType(SkipStrategy::class)
    fun updateView()

    /**
     * PresenterNegativeCheckLambda sends this only for a strictly negative balance. Because it is
     * skipped, the dialog is not reopened after the view is recreated.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDebtDialog()

    fun hideProgress()

    @StateStrategyType(SkipStrategy::class)
    fun requestLocation()

    fun showPaymentMethod(paymentMethod: PaymentMethod)

    fun clearTariffs()

    fun showRouteLength(distance: String)

    fun showProgress()

    fun setCurrency(currencySign: String)

    fun setDestinationNameResource(@StringRes resId: Int)

    fun setCityDestinationText(text: String)

    fun setSendButtonText()

    fun showToBookButton()

    fun setDestinationNameColor(@ColorRes resId: Int)

    fun showDestinationName(text: String, position: Int)

    fun setCommentChecked(isChecked: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showBonusPayment()

    @StateStrategyType(SkipStrategy::class)
    fun checkLocationSettings()

    @StateStrategyType(SkipStrategy::class)
    fun showNotEnoughMoney()

    fun enableLocateMe()

    fun dimLocateMe()

    fun showTimeOrderIcon()

    @StateStrategyType(SkipStrategy::class)
    fun showPriceChangedDialog()

    fun showOptionsCount(text: String)

    fun hideRouteInfo()

    fun hideCityDestination()

    fun hideCityDestinationAddress()

    /**
     * The message may be null.
     */
    fun showWarning(message: String?)
}
