/*
 * Turns each OrderCreationView call into a Moxy command object, so the order creation screen gets
 * it now and, for some commands, again after it is recreated. Every override builds the matching
 * nested ViewCommand subclass from its arguments and passes it to run, which comes from the
 * MapContractViewState base. Each command's apply later forwards the same arguments to the same
 * method on a view. The strategy class sets Moxy's queue handling: a SkipStrategy command is never
 * stored for replay, and an AddToEndSingleStrategy command replaces any stored command of the same
 * class and moves to the end of the queue.
 */
package com.gartebex.ui.main.orderCreation

import com.gartebex.domain.model.GeoPoint as RoutePoint
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ServiceOption as Tariff
import com.gartebex.ui.common.map.MapContractViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * Implementing OrderCreationView itself lets presenter code call viewState with exactly the
 * screen's methods; each method here only records and forwards, and never draws anything.
 */
class OrderCreationViewState : MapContractViewState<OrderCreationView>(), OrderCreationView {
    /**
     * The list and its selected index travel in one command, so a view always gets an index meant
     * for that list. As a SkipStrategy command it is not replayed, so a recreated screen needs the
     * tariffs sent again.
     */
    override fun showTariffs(tariffs: List<Tariff>, selectedIndex: Int) = run(ShowTariffsCommand(tariffs, selectedIndex))
    class ShowTariffsCommand(val tariffs: List<Tariff>, val selectedIndex: Int) : ViewCommand<OrderCreationView>("showTariffs", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showTariffs(tariffs, selectedIndex)
    }
    /**
     * Only the newest message is kept for replay: after showMessage("a") and then
     * showMessage("b"), a view attaching later gets "b" once and never "a".
     */
    override fun showMessage(message: String) = run(ShowMessageCommand(message))
    class ShowMessageCommand(val message: String) : ViewCommand<OrderCreationView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showMessage(message)
    }
    /**
     * The route line and the address markers arrive together as two point lists; with SkipStrategy
     * neither is replayed to a view that attaches later.
     */
    override fun drawRoute(route: List<RoutePoint>, addressPositions: List<RoutePoint>) = run(DrawRouteCommand(route, addressPositions))
    class DrawRouteCommand(val route: List<RoutePoint>, val addressPositions: List<RoutePoint>) : ViewCommand<OrderCreationView>("drawRoute", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.drawRoute(route, addressPositions)
    }
    /**
     * Under AddToEndSingleStrategy, queue replacement goes by command class, not by the
     * "clearRoute" tag, so the differing class name changes nothing. Clearing is stored but
     * drawRoute is not, so a later view replays only the clear.
     */
    override fun clearRoute() = run(ClearRouteScreenCommand())
    class ClearRouteScreenCommand : ViewCommand<OrderCreationView>("clearRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.clearRoute()
    }
    override fun showOrderTime(timestamp: String) = run(ShowOrderTimeCommand(timestamp))
    class ShowOrderTimeCommand(val timestamp: String) : ViewCommand<OrderCreationView>("showOrderTime", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showOrderTime(timestamp)
    }
    override fun showDepartureAddress(clientAddress: ClientAddress, showFullAddress: Boolean) = run(ShowDepartureAddressCommand(clientAddress, showFullAddress))
    class ShowDepartureAddressCommand(val clientAddress: ClientAddress, val showFullAddress: Boolean) : ViewCommand<OrderCreationView>("showDepartureAddress", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showDepartureAddress(clientAddress, showFullAddress)
    }
    /**
     * Carries tariffs with its own tag and class, apart from showTariffs; both skip the queue, so
     * neither reaches a view attached afterwards.
     */
    override fun showTariffList(tariffs: List<Tariff>, itemSelectedPosition: Int) = run(ShowTariffListCommand(tariffs, itemSelectedPosition))
    class ShowTariffListCommand(val tariffs: List<Tariff>, val itemSelectedPosition: Int) : ViewCommand<OrderCreationView>("showTariffList", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showTariffList(tariffs, itemSelectedPosition)
    }
    override fun updateView() = run(UpdateViewCommand())
    class UpdateViewCommand : ViewCommand<OrderCreationView>("updateView", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.updateView()
    }
    /**
     * The debt dialog and the other one-off requests in this class use SkipStrategy, so recreating
     * the screen does not open the dialog or repeat the request a second time.
     */
    override fun showDebtDialog() = run(ShowDebtDialogCommand())
    class ShowDebtDialogCommand : ViewCommand<OrderCreationView>("showDebtDialog", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showDebtDialog()
    }
    /**
     * showProgress and hideProgress are different classes, so both can sit in the queue, and
     * replay runs them in queue order: show then hide replays as hidden, and hide then show
     * replays as shown.
     */
    override fun hideProgress() = run(HideProgressCommand())
    class HideProgressCommand : ViewCommand<OrderCreationView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.hideProgress()
    }
    /**
     * A location request reaches only the views attached at the call; it is not repeated for a
     * view that attaches later.
     */
    override fun requestLocation() = run(RequestLocationCommand())
    class RequestLocationCommand : ViewCommand<OrderCreationView>("requestLocation", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.requestLocation()
    }
    /**
     * A second payment method call replaces the first in the queue, so replay shows only the
     * latest method.
     */
    override fun showPaymentMethod(paymentMethod: PaymentMethod) = run(ShowPaymentMethodCommand(paymentMethod))
    class ShowPaymentMethodCommand(val paymentMethod: PaymentMethod) : ViewCommand<OrderCreationView>("showPaymentMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showPaymentMethod(paymentMethod)
    }
    /**
     * Clearing tariffs is stored although showing them is not, so a view attaching later replays
     * the clear with no list after it.
     */
    override fun clearTariffs() = run(ClearTariffsCommand())
    class ClearTariffsCommand : ViewCommand<OrderCreationView>("clearTariffs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.clearTariffs()
    }
    override fun showRouteLength(distance: String) = run(ShowRouteLengthCommand(distance))
    class ShowRouteLengthCommand(val distance: String) : ViewCommand<OrderCreationView>("showRouteLength", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showRouteLength(distance)
    }
    override fun showProgress() = run(ShowProgressCommand())
    class ShowProgressCommand : ViewCommand<OrderCreationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showProgress()
    }
    /**
     * The currency sign is kept for replay as given; a newer sign replaces the older command.
     */
    override fun setCurrency(currencySign: String) = run(SetCurrencyCommand(currencySign))
    class SetCurrencyCommand(val currencySign: String) : ViewCommand<OrderCreationView>("setCurrency", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.setCurrency(currencySign)
    }
    /**
     * resId is passed on as a plain int with no check here; the latest call of this kind is the
     * one replayed.
     */
    override fun setDestinationNameResource(resId: Int) = run(SetDestinationNameResourceCommand(resId))
    class SetDestinationNameResourceCommand(val resId: Int) : ViewCommand<OrderCreationView>("setDestinationNameResource", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.setDestinationNameResource(resId)
    }
    override fun setCityDestinationText(text: String) = run(SetCityDestinationTextCommand(text))
    class SetCityDestinationTextCommand(val text: String) : ViewCommand<OrderCreationView>("setCityDestinationText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.setCityDestinationText(text)
    }
    override fun setSendButtonText() = run(SetSendButtonTextCommand())
    class SetSendButtonTextCommand : ViewCommand<OrderCreationView>("setSendButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.setSendButtonText()
    }
    override fun showToBookButton() = run(ShowToBookButtonCommand())
    class ShowToBookButtonCommand : ViewCommand<OrderCreationView>("showToBookButton", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showToBookButton()
    }
    override fun setDestinationNameColor(resId: Int) = run(SetDestinationNameColorCommand(resId))
    class SetDestinationNameColorCommand(val resId: Int) : ViewCommand<OrderCreationView>("setDestinationNameColor", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.setDestinationNameColor(resId)
    }
    /**
     * Replacement ignores the arguments, so only one text and position pair survives: a call with
     * position 0 followed by one with position 1 leaves just the position 1 command to replay.
     */
    override fun showDestinationName(text: String, position: Int) = run(ShowDestinationNameCommand(text, position))
    class ShowDestinationNameCommand(val text: String, val position: Int) : ViewCommand<OrderCreationView>("showDestinationName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showDestinationName(text, position)
    }
    override fun setCommentChecked(isChecked: Boolean) = run(SetCommentCheckedCommand(isChecked))
    class SetCommentCheckedCommand(val isChecked: Boolean) : ViewCommand<OrderCreationView>("setCommentChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.setCommentChecked(isChecked)
    }
    /**
     * The bonus payment, the location settings check, the not-enough-money notice and the
     * price-changed dialog all skip the queue, so each reaches only the views attached at the
     * call.
     */
    override fun showBonusPayment() = run(ShowBonusPaymentCommand())
    class ShowBonusPaymentCommand : ViewCommand<OrderCreationView>("showBonusPayment", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showBonusPayment()
    }
    override fun checkLocationSettings() = run(CheckLocationSettingsCommand())
    class CheckLocationSettingsCommand : ViewCommand<OrderCreationView>("checkLocationSettings", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.checkLocationSettings()
    }
    override fun showNotEnoughMoney() = run(ShowNotEnoughMoneyCommand())
    class ShowNotEnoughMoneyCommand : ViewCommand<OrderCreationView>("showNotEnoughMoney", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showNotEnoughMoney()
    }
    /**
     * Enabling and dimming the locate-me control replay in queue order, so the later of the two
     * decides the state a recreated screen ends in.
     */
    override fun enableLocateMe() = run(EnableLocateMeCommand())
    class EnableLocateMeCommand : ViewCommand<OrderCreationView>("enableLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.enableLocateMe()
    }
    override fun dimLocateMe() = run(DimLocateMeCommand())
    class DimLocateMeCommand : ViewCommand<OrderCreationView>("dimLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.dimLocateMe()
    }
    override fun showTimeOrderIcon() = run(ShowTimeOrderIconCommand())
    class ShowTimeOrderIconCommand : ViewCommand<OrderCreationView>("showTimeOrderIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showTimeOrderIcon()
    }
    override fun showPriceChangedDialog() = run(ShowPriceChangedDialogCommand())
    class ShowPriceChangedDialogCommand : ViewCommand<OrderCreationView>("showPriceChangedDialog", SkipStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showPriceChangedDialog()
    }
    /**
     * The count arrives as ready-made text; only the latest count is replayed.
     */
    override fun showOptionsCount(text: String) = run(ShowOptionsCountCommand(text))
    class ShowOptionsCountCommand(val text: String) : ViewCommand<OrderCreationView>("showOptionsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showOptionsCount(text)
    }
    /**
     * These hide commands are stored, so a screen attaching later replays whichever of them have
     * been sent.
     */
    override fun hideRouteInfo() = run(HideRouteInfoCommand())
    class HideRouteInfoCommand : ViewCommand<OrderCreationView>("hideRouteInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.hideRouteInfo()
    }
    override fun hideCityDestination() = run(HideCityDestinationCommand())
    class HideCityDestinationCommand : ViewCommand<OrderCreationView>("hideCityDestination", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.hideCityDestination()
    }
    override fun hideCityDestinationAddress() = run(HideCityDestinationAddressCommand())
    class HideCityDestinationAddressCommand : ViewCommand<OrderCreationView>("hideCityDestinationAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.hideCityDestinationAddress()
    }
    /**
     * The message may be null and is forwarded as null; the view decides what to show for it.
     */
    override fun showWarning(message: String?) = run(ShowWarningCommand(message))
    class ShowWarningCommand(val message: String?) : ViewCommand<OrderCreationView>("showWarning", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderCreationView) = view.showWarning(message)
    }
}
