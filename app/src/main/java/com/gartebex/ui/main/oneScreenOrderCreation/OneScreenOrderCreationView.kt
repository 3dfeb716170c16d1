/*
 * Declares every command the one-screen order-creation presenter can send to its screen, including
 * the inherited map commands. Moxy records each command by its strategy. Under the interface
 * default, AddToEndSingleStrategy, the latest call of each method is kept and replayed when a view
 * attaches. Methods marked SkipStrategy reach only a view that is attached at that moment and are
 * lost otherwise.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.GeoPoint
import com.gartebex.models.ui.ServiceOption
import com.gartebex.ui.common.map.MapContractView
import com.gartebex.ui.customView.PagingState

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Any method added without its own annotation inherits this strategy and is replayed after
 * recreation; one-shot events here, such as showToast and the dialogs, carry SkipStrategy.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface OneScreenOrderCreationView : MvpView, MapContractView {

    fun showTitle(titleString: String)

    fun showPrice(priceString: String)

    @StateStrategyType(SkipStrategy::class)
    fun clearRoute2()

    /**
     * Redeclares the map contract's hideRoute only to switch its strategy to SkipStrategy.
     */
    @StateStrategyType(SkipStrategy::class)
    override fun hideRoute()

    @StateStrategyType(SkipStrategy::class)
    fun showRouteError()

    /**
     * The tariff list is restored after recreation, like showTariffsLoading, which uses the
     * default strategy.
     */
    @StateStrategyType(AddToEndSingleStrategy::class)
    fun showTariffsList(tariffs: List<ServiceOption>, selectedTariffIndex: Int)

    /**
     * This refresh is not stored, so after recreation the view shows the last showTariffsList data
     * rather than this update.
     */
    @StateStrategyType(SkipStrategy::class)
    fun updateTariffs(tariffs: List<ServiceOption>, selectedTariffIndex: Int)

    fun showTariffsLoading()

    @StateStrategyType(SkipStrategy::class)
    fun scrollTariffsTo(position: Int)

    fun hideTariffs()

    @StateStrategyType(SkipStrategy::class)
    fun showRoutePoints(points: List<GeoPoint>, estimateRoute: List<GeoPoint>)

    @StateStrategyType(SkipStrategy::class)
    fun showTariffCard(address: ClientAddress, isErrorState: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun hideFareInfo()

    @StateStrategyType(SkipStrategy::class)
    fun showPromoError(errorMessage: String, selectedTariffIndex: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showToast(message: String)

    @StateStrategyType(SkipStrategy::class)
    fun hideSearchButton()

    fun showEmptyState()

    fun showDrivers(drivers: List<DriverInfo>)

    fun showPaymentMethod(paymentMethod: PaymentMethod)

    @StateStrategyType(SkipStrategy::class)
    fun highlightOrder(instanceId: Long)

    fun showMapPadding(titleHeight: Int, bottomInset: Int)

    @StateStrategyType(SkipStrategy::class)
    fun hideCancelDialog()

    /**
     * showSearching and hideSearching are separate commands, each kept once; on replay both run in
     * the order they were last called, so the later one decides what the view ends with.
     */
    fun showSearching()

    fun hideSearching()

    @StateStrategyType(SkipStrategy::class)
    fun showCarsOnMap()

    @StateStrategyType(SkipStrategy::class)
    fun showCancelDialog()

    @StateStrategyType(SkipStrategy::class)
    fun showTariffHint()

    fun setTitleRes(@StringRes resId: Int)

    fun setHintRes(@StringRes resId: Int)

    fun setButtonColor(@ColorRes colorRes: Int)

    fun setOrderButtonEnabled(isEnabled: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showPaymentSelector()

    @StateStrategyType(SkipStrategy::class)
    fun showTutorial()

    @StateStrategyType(SkipStrategy::class)
    fun updatePinState(pinState: PagingState)

    fun showDestinationHint(hint: String)

    fun setCallButtonVisible(isVisible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showNoInternet()

    fun setProgressVisible(inProgress: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun showRetryButton()

    @StateStrategyType(SkipStrategy::class)
    fun hideBottomSheet()

    /**
     * Sent by BalanceCheckAction; being skipped, a warning raised while no view is attached never
     * appears.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showBalanceWarning()

    fun showMessage(message: String)

    fun showPickupAddress(address: String)

    fun showCommentHint(hint: String)

    fun hideProgress()

    fun hideContent()

    @StateStrategyType(SkipStrategy::class)
    fun showEmptyOrders()

    @StateStrategyType(SkipStrategy::class)
    fun showWaitingForDriver()
}
