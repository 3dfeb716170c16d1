/*
 * Buffers the one-screen order view's calls for Moxy. The class implements the view interface
 * itself, so a presenter calls it as if it were the view. Each method wraps its arguments in a
 * nested ViewCommand and hands it to run, and the command's apply later makes the same call on a
 * real view. The strategy class given to each command decides what is kept. Under Moxy's
 * AddToEndSingleStrategy the latest command of that class is kept and replayed to views that
 * attach later. SkipStrategy commands are kept for no later view, so they reach only views that
 * are attached when they are issued.
 */
package com.gartebex.ui.main.oneScreenOrderCreation

import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.GeoPoint
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ServiceOption
import com.gartebex.ui.common.map.MapContractViewState
import com.gartebex.ui.customView.PagingState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The first ViewCommand argument is the command's tag. AddToEndSingleStrategy removes older
 * commands of the same class before it appends the new one. Opposite calls such as showSearching
 * and hideSearching are different classes, so both stay queued. After show, hide, show the queue
 * holds hide then show, and a newly attached view ends with searching shown.
 */
class OneScreenOrderCreationViewState : MapContractViewState<OneScreenOrderCreationView>(), OneScreenOrderCreationView {
    /**
     * Only the latest title string is kept, so a view created again later gets the last title
     * rather than every earlier one.
     */
    override fun showTitle(titleString: String) = run(ShowTitleCommand(titleString))
    class ShowTitleCommand(val titleString: String) : ViewCommand<OneScreenOrderCreationView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showTitle(titleString)
    }
    override fun showPrice(priceString: String) = run(ShowPriceCommand(priceString))
    class ShowPriceCommand(val priceString: String) : ViewCommand<OneScreenOrderCreationView>("showPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showPrice(priceString)
    }
    /**
     * Route clearing is not kept. A view attached after this call gets no clear command, only the
     * kept commands still in the queue.
     */
    override fun clearRoute2() = run(ClearRoute2Command())
    class ClearRoute2Command : ViewCommand<OneScreenOrderCreationView>("clearRoute2", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.clearRoute2()
    }
    /**
     * The command class name differs from the method, but its tag and the call it replays are
     * hideRoute.
     */
    override fun hideRoute() = run(HideRouteScreenCommand())
    class HideRouteScreenCommand : ViewCommand<OneScreenOrderCreationView>("hideRoute", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.hideRoute()
    }
    override fun showRouteError() = run(ShowRouteErrorCommand())
    class ShowRouteErrorCommand : ViewCommand<OneScreenOrderCreationView>("showRouteError", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showRouteError()
    }
    /**
     * showTariffsList is kept, but updateTariffs below uses SkipStrategy. A view attaching later
     * is therefore given the list and index of the last showTariffsList, not those of any later
     * updateTariffs call.
     */
    override fun showTariffsList(tariffs: List<ServiceOption>, selectedTariffIndex: Int) = run(ShowTariffsListCommand(tariffs, selectedTariffIndex))
    /**
     * The command holds the list object it was given, not a copy of it, so replay reads that list
     * as it stands at replay time.
     */
    class ShowTariffsListCommand(val tariffs: List<ServiceOption>, val selectedTariffIndex: Int) : ViewCommand<OneScreenOrderCreationView>("showTariffsList", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showTariffsList(tariffs, selectedTariffIndex)
    }
    override fun updateTariffs(tariffs: List<ServiceOption>, selectedTariffIndex: Int) = run(UpdateTariffsCommand(tariffs, selectedTariffIndex))
    class UpdateTariffsCommand(val tariffs: List<ServiceOption>, val selectedTariffIndex: Int) : ViewCommand<OneScreenOrderCreationView>("updateTariffs", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.updateTariffs(tariffs, selectedTariffIndex)
    }
    /**
     * showTariffsLoading, showTariffsList and hideTariffs are three classes, so the latest of each
     * stays queued and replay runs them in the order they were last issued. Loading then list
     * replays with the list last, but a later loading call moves loading to the end.
     */
    override fun showTariffsLoading() = run(ShowTariffsLoadingCommand())
    class ShowTariffsLoadingCommand : ViewCommand<OneScreenOrderCreationView>("showTariffsLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showTariffsLoading()
    }
    /**
     * Scrolling is a one-time move, so it is not replayed to views that attach later.
     */
    override fun scrollTariffsTo(position: Int) = run(ScrollTariffsToCommand(position))
    class ScrollTariffsToCommand(val position: Int) : ViewCommand<OneScreenOrderCreationView>("scrollTariffsTo", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.scrollTariffsTo(position)
    }
    override fun hideTariffs() = run(HideTariffsCommand())
    class HideTariffsCommand : ViewCommand<OneScreenOrderCreationView>("hideTariffs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.hideTariffs()
    }
    /**
     * Route points are not kept, so a view attached later draws no route until the presenter sends
     * the points again.
     */
    override fun showRoutePoints(points: List<GeoPoint>, estimateRoute: List<GeoPoint>) = run(ShowRoutePointsCommand(points, estimateRoute))
    class ShowRoutePointsCommand(val points: List<GeoPoint>, val estimateRoute: List<GeoPoint>) : ViewCommand<OneScreenOrderCreationView>("showRoutePoints", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showRoutePoints(points, estimateRoute)
    }
    /**
     * The address and error flag reach only views attached at the time of the call.
     */
    override fun showTariffCard(address: ClientAddress, isErrorState: Boolean) = run(ShowTariffCardCommand(address, isErrorState))
    class ShowTariffCardCommand(val address: ClientAddress, val isErrorState: Boolean) : ViewCommand<OneScreenOrderCreationView>("showTariffCard", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showTariffCard(address, isErrorState)
    }
    override fun hideFareInfo() = run(HideFareInfoCommand())
    class HideFareInfoCommand : ViewCommand<OneScreenOrderCreationView>("hideFareInfo", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.hideFareInfo()
    }
    /**
     * The promo error and its tariff index go only to attached views and are never replayed.
     */
    override fun showPromoError(errorMessage: String, selectedTariffIndex: Int) = run(ShowPromoErrorCommand(errorMessage, selectedTariffIndex))
    class ShowPromoErrorCommand(val errorMessage: String, val selectedTariffIndex: Int) : ViewCommand<OneScreenOrderCreationView>("showPromoError", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showPromoError(errorMessage, selectedTariffIndex)
    }
    /**
     * showToast is not kept. showMessage further down is kept, so its latest text is shown again
     * to each view that attaches later.
     */
    override fun showToast(message: String) = run(ShowToastCommand(message))
    class ShowToastCommand(val message: String) : ViewCommand<OneScreenOrderCreationView>("showToast", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showToast(message)
    }
    override fun hideSearchButton() = run(HideSearchButtonCommand())
    class HideSearchButtonCommand : ViewCommand<OneScreenOrderCreationView>("hideSearchButton", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.hideSearchButton()
    }
    override fun showEmptyState() = run(ShowEmptyStateCommand())
    class ShowEmptyStateCommand : ViewCommand<OneScreenOrderCreationView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showEmptyState()
    }
    /**
     * The command keeps the drivers list it was given, and only the latest list is replayed.
     */
    override fun showDrivers(drivers: List<DriverInfo>) = run(ShowDriversCommand(drivers))
    class ShowDriversCommand(val drivers: List<DriverInfo>) : ViewCommand<OneScreenOrderCreationView>("showDrivers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showDrivers(drivers)
    }
    /**
     * Only the last payment method passed is kept for views that attach later.
     */
    override fun showPaymentMethod(paymentMethod: PaymentMethod) = run(ShowPaymentMethodCommand(paymentMethod))
    class ShowPaymentMethodCommand(val paymentMethod: PaymentMethod) : ViewCommand<OneScreenOrderCreationView>("showPaymentMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showPaymentMethod(paymentMethod)
    }
    override fun highlightOrder(instanceId: Long) = run(HighlightOrderCommand(instanceId))
    class HighlightOrderCommand(val instanceId: Long) : ViewCommand<OneScreenOrderCreationView>("highlightOrder", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.highlightOrder(instanceId)
    }
    /**
     * Only the latest pair of title height and bottom inset is kept, so a re-attached view gets
     * the current map padding.
     */
    override fun showMapPadding(titleHeight: Int, bottomInset: Int) = run(ShowMapPaddingCommand(titleHeight, bottomInset))
    class ShowMapPaddingCommand(val titleHeight: Int, val bottomInset: Int) : ViewCommand<OneScreenOrderCreationView>("showMapPadding", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showMapPadding(titleHeight, bottomInset)
    }
    /**
     * Both showCancelDialog and hideCancelDialog use SkipStrategy, so neither is kept for a view
     * that attaches later.
     */
    override fun hideCancelDialog() = run(HideCancelDialogCommand())
    class HideCancelDialogCommand : ViewCommand<OneScreenOrderCreationView>("hideCancelDialog", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.hideCancelDialog()
    }
    /**
     * showSearching and hideSearching are separate kept classes. Whichever of the two was issued
     * last is applied last on replay.
     */
    override fun showSearching() = run(ShowSearchingCommand())
    class ShowSearchingCommand : ViewCommand<OneScreenOrderCreationView>("showSearching", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showSearching()
    }
    override fun hideSearching() = run(HideSearchingCommand())
    class HideSearchingCommand : ViewCommand<OneScreenOrderCreationView>("hideSearching", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.hideSearching()
    }
    override fun showCarsOnMap() = run(ShowCarsOnMapCommand())
    class ShowCarsOnMapCommand : ViewCommand<OneScreenOrderCreationView>("showCarsOnMap", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showCarsOnMap()
    }
    override fun showCancelDialog() = run(ShowCancelDialogCommand())
    class ShowCancelDialogCommand : ViewCommand<OneScreenOrderCreationView>("showCancelDialog", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showCancelDialog()
    }
    /**
     * The tariff hint is a one-time cue, so it is never replayed.
     */
    override fun showTariffHint() = run(ShowTariffHintCommand())
    class ShowTariffHintCommand : ViewCommand<OneScreenOrderCreationView>("showTariffHint", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showTariffHint()
    }
    /**
     * The resource ids are kept as plain Int values, so each replay resolves them again on the new
     * view.
     */
    override fun setTitleRes(resId: Int) = run(SetTitleResCommand(resId))
    class SetTitleResCommand(val resId: Int) : ViewCommand<OneScreenOrderCreationView>("setTitleRes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.setTitleRes(resId)
    }
    override fun setHintRes(resId: Int) = run(SetHintResCommand(resId))
    class SetHintResCommand(val resId: Int) : ViewCommand<OneScreenOrderCreationView>("setHintRes", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.setHintRes(resId)
    }
    override fun setButtonColor(colorRes: Int) = run(SetButtonColorCommand(colorRes))
    class SetButtonColorCommand(val colorRes: Int) : ViewCommand<OneScreenOrderCreationView>("setButtonColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.setButtonColor(colorRes)
    }
    /**
     * One class covers both values, so only the last true or false is kept. Calling true then
     * false replays just false.
     */
    override fun setOrderButtonEnabled(isEnabled: Boolean) = run(SetOrderButtonEnabledCommand(isEnabled))
    class SetOrderButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<OneScreenOrderCreationView>("setOrderButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.setOrderButtonEnabled(isEnabled)
    }
    override fun showPaymentSelector() = run(ShowPaymentSelectorCommand())
    class ShowPaymentSelectorCommand : ViewCommand<OneScreenOrderCreationView>("showPaymentSelector", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showPaymentSelector()
    }
    override fun showTutorial() = run(ShowTutorialCommand())
    class ShowTutorialCommand : ViewCommand<OneScreenOrderCreationView>("showTutorial", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showTutorial()
    }
    /**
     * The pin state reaches only attached views, so a view attached later shows no pin change
     * until the next call.
     */
    override fun updatePinState(pinState: PagingState) = run(UpdatePinStateCommand(pinState))
    class UpdatePinStateCommand(val pinState: PagingState) : ViewCommand<OneScreenOrderCreationView>("updatePinState", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.updatePinState(pinState)
    }
    override fun showDestinationHint(hint: String) = run(ShowDestinationHintCommand(hint))
    class ShowDestinationHintCommand(val hint: String) : ViewCommand<OneScreenOrderCreationView>("showDestinationHint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showDestinationHint(hint)
    }
    override fun setCallButtonVisible(isVisible: Boolean) = run(SetCallButtonVisibleCommand(isVisible))
    class SetCallButtonVisibleCommand(val isVisible: Boolean) : ViewCommand<OneScreenOrderCreationView>("setCallButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.setCallButtonVisible(isVisible)
    }
    override fun showNoInternet() = run(ShowNoInternetCommand())
    class ShowNoInternetCommand : ViewCommand<OneScreenOrderCreationView>("showNoInternet", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showNoInternet()
    }
    /**
     * setProgressVisible and hideProgress are separate classes. After setProgressVisible(true)
     * then hideProgress, both stay queued and replay ends hidden. A later setProgressVisible(true)
     * moves to the end and wins.
     */
    override fun setProgressVisible(inProgress: Boolean) = run(SetProgressVisibleCommand(inProgress))
    class SetProgressVisibleCommand(val inProgress: Boolean) : ViewCommand<OneScreenOrderCreationView>("setProgressVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.setProgressVisible(inProgress)
    }
    override fun showRetryButton() = run(ShowRetryButtonCommand())
    class ShowRetryButtonCommand : ViewCommand<OneScreenOrderCreationView>("showRetryButton", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showRetryButton()
    }
    /**
     * Hiding the bottom sheet is not kept, so a view attached later is not told to hide it.
     */
    override fun hideBottomSheet() = run(HideBottomSheetCommand())
    class HideBottomSheetCommand : ViewCommand<OneScreenOrderCreationView>("hideBottomSheet", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.hideBottomSheet()
    }
    override fun showBalanceWarning() = run(ShowBalanceWarningCommand())
    class ShowBalanceWarningCommand : ViewCommand<OneScreenOrderCreationView>("showBalanceWarning", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showBalanceWarning()
    }
    override fun showMessage(message: String) = run(ShowMessageCommand(message))
    class ShowMessageCommand(val message: String) : ViewCommand<OneScreenOrderCreationView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showMessage(message)
    }
    override fun showPickupAddress(address: String) = run(ShowPickupAddressCommand(address))
    class ShowPickupAddressCommand(val address: String) : ViewCommand<OneScreenOrderCreationView>("showPickupAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showPickupAddress(address)
    }
    override fun showCommentHint(hint: String) = run(ShowCommentHintCommand(hint))
    class ShowCommentHintCommand(val hint: String) : ViewCommand<OneScreenOrderCreationView>("showCommentHint", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showCommentHint(hint)
    }
    override fun hideProgress() = run(HideProgressCommand())
    class HideProgressCommand : ViewCommand<OneScreenOrderCreationView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.hideProgress()
    }
    /**
     * hideContent is kept, so a view that attaches later is replayed the hidden content.
     */
    override fun hideContent() = run(HideContentCommand())
    class HideContentCommand : ViewCommand<OneScreenOrderCreationView>("hideContent", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.hideContent()
    }
    /**
     * showEmptyOrders uses SkipStrategy, unlike the kept showEmptyState. Only views attached at
     * the moment of the call see it.
     */
    override fun showEmptyOrders() = run(ShowEmptyOrdersCommand())
    class ShowEmptyOrdersCommand : ViewCommand<OneScreenOrderCreationView>("showEmptyOrders", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showEmptyOrders()
    }
    /**
     * The waiting-for-driver state is not replayed to views that attach later.
     */
    override fun showWaitingForDriver() = run(ShowWaitingForDriverCommand())
    class ShowWaitingForDriverCommand : ViewCommand<OneScreenOrderCreationView>("showWaitingForDriver", SkipStrategy::class.java) {
        override fun apply(view: OneScreenOrderCreationView) = view.showWaitingForDriver()
    }
}
