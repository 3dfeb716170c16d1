package com.gartebex.ui.main.orderCreation

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.gartebex.model.entity.ClientAddress
import com.gartebex.model.entity.RoutePoint
import com.gartebex.model.entity.Tariff
import com.gartebex.model.payment.PaymentMethod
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

    fun showOrderForm()

    fun showMessageRes(@StringRes messageRes: Int)

    /**
     * SkipStrategy commands are one-shot. They are dropped while no view is attached and never
     * replayed, so screens are not reopened on reattach.
     */
    @StateStrategyType(SkipStrategy::class)
    fun openPaymentMethods()

    @StateStrategyType(SkipStrategy::class)
    fun openOrderOptions()

    /**
     * Tariffs are not replayed, so a recreated view needs them sent again.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showTariffs(tariffs: List<Tariff>, selectedIndex : Int)

    fun showMessage(message: String)

    fun applyColor(@ColorRes colorRes: Int)

    fun showNotice(message: String)

    @StateStrategyType(SkipStrategy::class)
    fun openComment()

    @StateStrategyType(SkipStrategy::class)
    fun openOrderTime()

    @StateStrategyType(SkipStrategy::class)
    fun openDestinationAddresses()

    @StateStrategyType(SkipStrategy::class)
    fun openAddressSearch()

    @StateStrategyType(SkipStrategy::class)
    fun openTariffDescription()

    /**
     * Route drawing is one-shot. clearRoute uses the default strategy, so the latest clear is
     * replayed.
     */
    @StateStrategyType(SkipStrategy::class)
    fun drawRoute(route: List<RoutePoint>, copy: List<RoutePoint>)

    fun clearRoute()

    @StateStrategyType(SkipStrategy::class)
    fun moveToUserLocation()

    @StateStrategyType(SkipStrategy::class)
    fun showToast(toast: String)

    @StateStrategyType(SkipStrategy::class)
    fun showCostMessage(message: String, costPrice: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showClientAddress(clientStreet: ClientAddress, locationServiceState: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showTariffDescriptions(tariffDescriptions: List<Tariff>, tariffIndex: Int)

    @StateStrategyType(SkipStrategy::class)
    fun updateView()

    @StateStrategyType(SkipStrategy::class)
    fun showNoRoute()

    fun hideProgress()

    @StateStrategyType(SkipStrategy::class)
    fun requestLocationPermission()

    fun showPaymentMethod(paymentMethod: PaymentMethod)

    fun setOrderCreationButtonText(orderCreationButtonText: String)

    fun setOrderCreationEnabled(enable: Boolean)

    fun dismissTariffs()

    fun showError(error: String)

    fun showProgress()

    fun showWarning(message: String)

    @StateStrategyType(SkipStrategy::class)
    fun closeScreen()
}
