/*
 * Records every call made on OrderProcessingView for the order-processing screen and forwards it,
 * so a presenter can talk to the screen whether or not a view is attached. Each interface method
 * wraps its arguments in a small ViewCommand subclass and passes it to run. run lets the command's
 * Moxy strategy decide whether it goes into the shared viewCommands queue, then applies it to each
 * attached view. The strategy on each command decides what happens across detach and reattach.
 * AddToEndSingleStrategy keeps only the latest command of that class for replay, and
 * OneExecutionStateStrategy keeps a command until it has been applied once. SkipStrategy keeps
 * nothing, so those calls are lost while no view is attached.
 */
package com.gartebex.ui.main.orderProcessing

import android.location.Location
import com.gartebex.OrderState
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.PickupPointBubble
import com.gartebex.models.ui.CostInfo
import com.gartebex.models.ui.OrderInfo
import com.gartebex.ui.common.map.MapContractView
import java.math.BigDecimal
import java.util.Locale
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

/**
 * The presenter sees this object as its OrderProcessingView, and attached views get the calls only
 * through the commands below. Replaying the queued commands when a view attaches is done by the
 * MvpViewState base class, not here.
 */
class OrderProcessingViewState : MvpViewState<OrderProcessingView>(), OrderProcessingView {
    /**
     * Central dispatch for every override below. Mixing strategies in the class works because the
     * ordering of beforeApply, the view check, apply and afterApply is the same for every command.
     */
    private fun run(command: ViewCommand<OrderProcessingView>) {
        // beforeApply runs before the attached-view check, so a command whose strategy stores it
        // is queued even with no view and is replayed on the next attach. A SkipStrategy command
        // stores nothing in beforeApply, so with no view it ends here. For example, showError()
        // called while the screen is detached is simply lost. Returning early also skips
        // afterApply, and that keeps a OneExecutionStateStrategy command queued until a view
        // appears.
        viewCommands.beforeApply(command); if (hasNotView()) return
        // afterApply has to run after the loop. For a OneExecutionStateStrategy command it removes
        // the entry that beforeApply queued, so it is not replayed on a later attach. For the
        // other two strategies it leaves the queue as it is.
        views.forEach { command.apply(it) }; viewCommands.afterApply(command)
    }
    /**
     * Every override follows this shape: build the matching command from the arguments and pass it
     * to run. Adding a method to OrderProcessingView therefore needs both an override here and a
     * command class with a deliberately chosen strategy.
     */
    override fun setCostPrefixTextSize(unit: Int, size: Float) = run(SetCostPrefixTextSizeCommand(unit, size))
    override fun showPrice(costInfo: CostInfo, d: BigDecimal, s: String) = run(ShowPriceCommand(costInfo, d, s))
    override fun setOrderStatus(orderStatus: OrderState, status: String) = run(SetOrderStatusCommand(orderStatus, status))
    override fun showTitle(clientName: String) = run(ShowTitleCommand(clientName))
    override fun showTariffName(tariff: String) = run(ShowTariffNameCommand(tariff))
    override fun showComment(comment: String) = run(ShowCommentCommand(comment))
    override fun showAlert(text: String) = run(ShowAlertCommand(text))
    override fun showMessage(messageId: Int) = run(ShowMessageCommand(messageId))
    override fun setComment(comment: String) = run(SetCommentCommand(comment))
    override fun showFixPriceOffer() = run(ShowFixPriceOfferCommand())
    override fun setPickupText(startAddress: String) = run(SetPickupTextCommand(startAddress))
    override fun dismissDialogs() = run(DismissDialogsCommand())
    override fun closeScreen() = run(CloseScreenCommand())
    override fun showError() = run(ShowErrorCommand())
    /**
     * setOrderState uses SkipStrategy, but applyOrderState further down uses
     * AddToEndSingleStrategy. After a reattach only the last applyOrderState value is replayed,
     * and a setOrderState sent while detached never reaches any view.
     */
    override fun setOrderState(tripState: OrderState, isClient: Boolean) = run(SetOrderStateCommand(tripState, isClient))
    override fun showRoute(orderInfo: OrderInfo) = run(ShowRouteCommand(orderInfo))
    override fun showSuccess(msg: String) = run(ShowSuccessCommand(msg))
    override fun showCallDriverError() = run(ShowCallDriverErrorCommand())
    override fun showFixPriceButton() = run(ShowFixPriceButtonCommand())
    override fun showProgress() = run(ShowProgressCommand())
    override fun showChatBadge() = run(ShowChatBadgeCommand())
    override fun hideChatBadge() = run(HideChatBadgeCommand())
    override fun showPhone(phone: String) = run(ShowPhoneCommand(phone))
    override fun showEstimate(price: BigDecimal, s: String) = run(ShowEstimateCommand(price, s))
    override fun hideRetry() = run(HideRetryCommand())
    override fun showDeleteOrderDialog() = run(ShowDeleteOrderDialogCommand())
    override fun setButtonEnabled(enabled: Boolean) = run(SetButtonEnabledCommand(enabled))
    override fun showLoader() = run(ShowLoaderCommand())
    override fun setDestinationText(address: String) = run(SetDestinationTextCommand(address))
    override fun showDriverName(driverName: String) = run(ShowDriverNameCommand(driverName))
    override fun showCostPrefix(prefix: String) = run(ShowCostPrefixCommand(prefix))
    override fun showCallTypeDialog(locale: Locale) = run(ShowCallTypeDialogCommand(locale))
    override fun hideCallButton() = run(HideCallButtonCommand())
    override fun applyOrderState(orderState: OrderState) = run(ApplyOrderStateCommand(orderState))
    override fun showCallDriverDialog() = run(ShowCallDriverDialogCommand())
    override fun showPaymentIcon(resId: Int) = run(ShowPaymentIconCommand(resId))
    override fun showPaymentTitle(title: String) = run(ShowPaymentTitleCommand(title))
    override fun setBottomSheetState(state: Int) = run(SetBottomSheetStateCommand(state))
    override fun showEmptyState() = run(ShowEmptyStateCommand())
    override fun showCallButton() = run(ShowCallButtonCommand())
    override fun showDriverMarker(marker: DriverMarker) = run(ShowDriverMarkerCommand(marker))
    override fun addMarker(marker: DriverMarker) = run(AddMarkerCommand(marker))
    override fun clearMarkers() = run(ClearMarkersCommand())
    override fun hideDrivers() = run(HideDriversCommand())
    override fun clearDriverMarkers() = run(ClearDriverMarkersCommand())
    override fun updateDriverPosition(id: Int, position: GeoPoint) = run(UpdateDriverPositionCommand(id, position))
    override fun showDistanceLine(pinLocation: Location, userLocation: Location, distance: Double) = run(ShowDistanceLineCommand(pinLocation, userLocation, distance))
    override fun moveDriverMarker(marker: DriverMarker) = run(MoveDriverMarkerCommand(marker))
    override fun removeDriverMarker(marker: DriverMarker) = run(RemoveDriverMarkerCommand(marker))
    override fun showUserLocation(location: Location) = run(ShowUserLocationCommand(location))
    override fun setOverlayClickable(setClickable: Boolean) = run(SetOverlayClickableCommand(setClickable))
    override fun selectMap(mapName: String) = run(SelectMapCommand(mapName))
    override fun showPositions(listGpsPosition: List<GeoPoint>, zoom: Float) = run(ShowPositionsCommand(listGpsPosition, zoom))
    override fun selectMarker(marker: MapMarker) = run(SelectMarkerCommand(marker))
    override fun setRotation(rotation: Float) = run(SetRotationCommand(rotation))
    override fun setZoom(zoom: Float) = run(SetZoomCommand(zoom))
    override fun showMarker(marker: MapMarker) = run(ShowMarkerCommand(marker))
    override fun setUserLocation(currentLocation: Location) = run(SetUserLocationCommand(currentLocation))
    override fun hideMarker(marker: MapMarker) = run(HideMarkerCommand(marker))
    override fun removeMarker(marker: MapMarker) = run(RemoveMarkerCommand(marker))
    override fun hideMarkers() = run(HideMarkersCommand())
    override fun showLocation(location: Location) = run(ShowLocationCommand(location))
    override fun showServiceNotSupported() = run(ShowServiceNotSupportedCommand())
    override fun removeOverlayMap() = run(RemoveOverlayMapCommand())
    override fun showDriver(driver: DriverInfo, needToAnimate: Boolean) = run(ShowDriverCommand(driver, needToAnimate))
    override fun showDriversRoute(gpsPositionList: List<GeoPoint>, zoom: Float) = run(ShowDriversRouteCommand(gpsPositionList, zoom))
    override fun hideRoute() = run(HideRouteCommand())
    override fun showCustomMarker(customMarkerModel: CustomMarkerModel) = run(ShowCustomMarkerCommand(customMarkerModel))
    override fun updateCustomMarker(customMarkerModel: CustomMarkerModel) = run(UpdateCustomMarkerCommand(customMarkerModel))
    override fun clearRoute() = run(ClearRouteCommand())
    override fun resetMap() = run(ResetMapCommand())
    override fun setMarkersVisible(isVisible: Boolean) = run(SetMarkersVisibleCommand(isVisible))
    override fun setCurrentLocation(currentLocation: Location) = run(SetCurrentLocationCommand(currentLocation))
    override fun refreshZoom() = run(RefreshZoomCommand())
    override fun showDriverAt(color: Int, opacity: Float, gpsPosition: GeoPoint) = run(ShowDriverAtCommand(color, opacity, gpsPosition))
    override fun showPickupPointMarker(pickupPointMarker: MapMarker) = run(ShowPickupPointMarkerCommand(pickupPointMarker))
    override fun showPickupBubble(pickupPointBubble: PickupPointBubble) = run(ShowPickupBubbleCommand(pickupPointBubble))
    override fun updatePickupBubble(pickupPointBubble: PickupPointBubble) = run(UpdatePickupBubbleCommand(pickupPointBubble))
    override fun removePickupBubble(pickupPointBubble: PickupPointBubble) = run(RemovePickupBubbleCommand(pickupPointBubble))
    override fun hidePickupBubble(pickupPointBubble: PickupPointBubble) = run(HidePickupBubbleCommand(pickupPointBubble))
    /**
     * Each nested class stores the call's arguments as fields and replays them in apply. The first
     * constructor argument is the command tag and the second is the strategy class. Example:
     * setCostPrefixTextSize(unit, 14f) followed by setCostPrefixTextSize(unit, 18f) leaves only
     * the second command in the queue, so a reattached view receives 18f once.
     */
    class SetCostPrefixTextSizeCommand(val unit: Int, val size: Float) : ViewCommand<OrderProcessingView>("setCostPrefixTextSize", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setCostPrefixTextSize(unit, size)
    }
    /**
     * SkipStrategy means the price reaches only views attached at call time and is not restored on
     * reattach. A recreated view shows a price only after the presenter calls showPrice again.
     */
    class ShowPriceCommand(val costInfo: CostInfo, val d: BigDecimal, val s: String) : ViewCommand<OrderProcessingView>("showPrice", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showPrice(costInfo, d, s)
    }
    class SetOrderStatusCommand(val orderStatus: OrderState, val status: String) : ViewCommand<OrderProcessingView>("setOrderStatus", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setOrderStatus(orderStatus, status)
    }
    class ShowTitleCommand(val clientName: String) : ViewCommand<OrderProcessingView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showTitle(clientName)
    }
    class ShowTariffNameCommand(val tariff: String) : ViewCommand<OrderProcessingView>("showTariffName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showTariffName(tariff)
    }
    class ShowCommentCommand(val comment: String) : ViewCommand<OrderProcessingView>("showComment", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showComment(comment)
    }
    class ShowAlertCommand(val text: String) : ViewCommand<OrderProcessingView>("showAlert", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showAlert(text)
    }
    /**
     * AddToEndSingleStrategy keeps the latest message command in the queue. A view that detaches
     * and reattaches is therefore given showMessage again with the same messageId.
     */
    class ShowMessageCommand(val messageId: Int) : ViewCommand<OrderProcessingView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showMessage(messageId)
    }
    class SetCommentCommand(val comment: String) : ViewCommand<OrderProcessingView>("setComment", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setComment(comment)
    }
    /**
     * One-shot offer: it is neither queued nor replayed, so it appears only on views that are
     * attached at the moment of the call.
     */
    class ShowFixPriceOfferCommand : ViewCommand<OrderProcessingView>("showFixPriceOffer", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showFixPriceOffer()
    }
    class SetPickupTextCommand(val startAddress: String) : ViewCommand<OrderProcessingView>("setPickupText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setPickupText(startAddress)
    }
    /**
     * Kept for replay, so each reattached view receives dismissDialogs again, in its place among
     * the other queued commands. Another dismissDialogs call moves it to the end of the queue.
     */
    class DismissDialogsCommand : ViewCommand<OrderProcessingView>("dismissDialogs", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.dismissDialogs()
    }
    /**
     * SkipStrategy: a closeScreen issued while no view is attached has no effect later, because
     * nothing is queued for the next attach.
     */
    class CloseScreenCommand : ViewCommand<OrderProcessingView>("closeScreen", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.closeScreen()
    }
    class ShowErrorCommand : ViewCommand<OrderProcessingView>("showError", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showError()
    }
    /**
     * The two fields are passed to the view unchanged. Nothing is stored, so this state change is
     * not part of what a reattached view is rebuilt from.
     */
    class SetOrderStateCommand(val tripState: OrderState, val isClient: Boolean) : ViewCommand<OrderProcessingView>("setOrderState", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setOrderState(tripState, isClient)
    }
    class ShowRouteCommand(val orderInfo: OrderInfo) : ViewCommand<OrderProcessingView>("showRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showRoute(orderInfo)
    }
    class ShowSuccessCommand(val msg: String) : ViewCommand<OrderProcessingView>("showSuccess", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showSuccess(msg)
    }
    class ShowCallDriverErrorCommand : ViewCommand<OrderProcessingView>("showCallDriverError", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showCallDriverError()
    }
    class ShowFixPriceButtonCommand : ViewCommand<OrderProcessingView>("showFixPriceButton", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showFixPriceButton()
    }
    class ShowProgressCommand : ViewCommand<OrderProcessingView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showProgress()
    }
    class ShowChatBadgeCommand : ViewCommand<OrderProcessingView>("showChatBadge", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showChatBadge()
    }
    class HideChatBadgeCommand : ViewCommand<OrderProcessingView>("hideChatBadge", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.hideChatBadge()
    }
    class ShowPhoneCommand(val phone: String) : ViewCommand<OrderProcessingView>("showPhone", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showPhone(phone)
    }
    class ShowEstimateCommand(val price: BigDecimal, val s: String) : ViewCommand<OrderProcessingView>("showEstimate", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showEstimate(price, s)
    }
    class HideRetryCommand : ViewCommand<OrderProcessingView>("hideRetry", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.hideRetry()
    }
    /**
     * Once this command is queued, nothing in this class takes it out again. A new call of the
     * same class only replaces it, so the dialog request is replayed on every reattach.
     */
    class ShowDeleteOrderDialogCommand : ViewCommand<OrderProcessingView>("showDeleteOrderDialog", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showDeleteOrderDialog()
    }
    class SetButtonEnabledCommand(val enabled: Boolean) : ViewCommand<OrderProcessingView>("setButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setButtonEnabled(enabled)
    }
    class ShowLoaderCommand : ViewCommand<OrderProcessingView>("showLoader", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showLoader()
    }
    class SetDestinationTextCommand(val address: String) : ViewCommand<OrderProcessingView>("setDestinationText", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setDestinationText(address)
    }
    class ShowDriverNameCommand(val driverName: String) : ViewCommand<OrderProcessingView>("showDriverName", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showDriverName(driverName)
    }
    class ShowCostPrefixCommand(val prefix: String) : ViewCommand<OrderProcessingView>("showCostPrefix", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showCostPrefix(prefix)
    }
    class ShowCallTypeDialogCommand(val locale: Locale) : ViewCommand<OrderProcessingView>("showCallTypeDialog", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showCallTypeDialog(locale)
    }
    class HideCallButtonCommand : ViewCommand<OrderProcessingView>("hideCallButton", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.hideCallButton()
    }
    /**
     * This is the stored counterpart of setOrderState. The most recent orderState is what a
     * reattached view is given back, and earlier ApplyOrderStateCommand entries are dropped as
     * each new one is queued.
     */
    class ApplyOrderStateCommand(val orderState: OrderState) : ViewCommand<OrderProcessingView>("applyOrderState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.applyOrderState(orderState)
    }
    class ShowCallDriverDialogCommand : ViewCommand<OrderProcessingView>("showCallDriverDialog", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showCallDriverDialog()
    }
    class ShowPaymentIconCommand(val resId: Int) : ViewCommand<OrderProcessingView>("showPaymentIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showPaymentIcon(resId)
    }
    class ShowPaymentTitleCommand(val title: String) : ViewCommand<OrderProcessingView>("showPaymentTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showPaymentTitle(title)
    }
    /**
     * The state Int is passed through as is. Only the last value survives in the queue: states 3
     * then 4 leave just the command holding 4 for replay.
     */
    class SetBottomSheetStateCommand(val state: Int) : ViewCommand<OrderProcessingView>("setBottomSheetState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setBottomSheetState(state)
    }
    class ShowEmptyStateCommand : ViewCommand<OrderProcessingView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showEmptyState()
    }
    class ShowCallButtonCommand : ViewCommand<OrderProcessingView>("showCallButton", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showCallButton()
    }
    /**
     * OneExecutionStateStrategy queues driver-marker commands in call order and removes each one
     * after it has been applied once. Example: while detached, showDriverMarker(a),
     * moveDriverMarker(a) and removeDriverMarker(a) are all queued. On attach they are applied in
     * that order and then removed, so they are not repeated on the next reattach.
     */
    class ShowDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<OrderProcessingView>("showDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showDriverMarker(marker)
    }
    /**
     * Unlike the AddToEndSingleStrategy commands, several addMarker calls do not replace each
     * other. Each queued marker is applied once when a view is present.
     */
    class AddMarkerCommand(val marker: DriverMarker) : ViewCommand<OrderProcessingView>("addMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.addMarker(marker)
    }
    /**
     * clearMarkers is one-shot, while clearDriverMarkers is replayed on every reattach. Swapping
     * their strategies would change whether markers are wiped again after a view is recreated.
     */
    class ClearMarkersCommand : ViewCommand<OrderProcessingView>("clearMarkers", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.clearMarkers()
    }
    class HideDriversCommand : ViewCommand<OrderProcessingView>("hideDrivers", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.hideDrivers()
    }
    /**
     * AddToEndSingleStrategy both deduplicates and reorders. A queue of [ClearDriverMarkers,
     * SetComment] becomes [SetComment, ClearDriverMarkers] after another clearDriverMarkers call,
     * so the clear now replays after the comment.
     */
    class ClearDriverMarkersCommand : ViewCommand<OrderProcessingView>("clearDriverMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.clearDriverMarkers()
    }
    /**
     * Position updates carry the driver id and point but are skipped when no view is attached.
     * Positions sent during a detach are dropped rather than buffered.
     */
    class UpdateDriverPositionCommand(val id: Int, val position: GeoPoint) : ViewCommand<OrderProcessingView>("updateDriverPosition", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.updateDriverPosition(id, position)
    }
    /**
     * The distance line is built from the two Location fields and the distance value together. As
     * a SkipStrategy command it is drawn only on views attached at call time.
     */
    class ShowDistanceLineCommand(val pinLocation: Location, val userLocation: Location, val distance: Double) : ViewCommand<OrderProcessingView>("showDistanceLine", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showDistanceLine(pinLocation, userLocation, distance)
    }
    class MoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<OrderProcessingView>("moveDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.moveDriverMarker(marker)
    }
    class RemoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<OrderProcessingView>("removeDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.removeDriverMarker(marker)
    }
    /**
     * One-shot: the location is delivered to the first attached view and then removed from the
     * queue.
     */
    class ShowUserLocationCommand(val location: Location) : ViewCommand<OrderProcessingView>("showUserLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showUserLocation(location)
    }
    /**
     * The clickable flag is replayed with its last value, so a recreated view gets the overlay
     * clickability the presenter last set.
     */
    class SetOverlayClickableCommand(val setClickable: Boolean) : ViewCommand<OrderProcessingView>("setOverlayClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setOverlayClickable(setClickable)
    }
    /**
     * Map selection is applied once. A view that attaches after it has already run does not
     * receive selectMap again from this class.
     */
    class SelectMapCommand(val mapName: String) : ViewCommand<OrderProcessingView>("selectMap", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.selectMap(mapName)
    }
    /**
     * Both the list and the zoom travel together to the view. Nothing is queued, so positions
     * shown before a detach are not redrawn on reattach.
     */
    class ShowPositionsCommand(val listGpsPosition: List<GeoPoint>, val zoom: Float) : ViewCommand<OrderProcessingView>("showPositions", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showPositions(listGpsPosition, zoom)
    }
    class SelectMarkerCommand(val marker: MapMarker) : ViewCommand<OrderProcessingView>("selectMarker", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.selectMarker(marker)
    }
    class SetRotationCommand(val rotation: Float) : ViewCommand<OrderProcessingView>("setRotation", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setRotation(rotation)
    }
    /**
     * Unlike an AddToEndSingleStrategy command, zoom calls made while detached are not collapsed.
     * setZoom(10f) then setZoom(12f) are both applied on attach, 10f first.
     */
    class SetZoomCommand(val zoom: Float) : ViewCommand<OrderProcessingView>("setZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setZoom(zoom)
    }
    class ShowMarkerCommand(val marker: MapMarker) : ViewCommand<OrderProcessingView>("showMarker", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showMarker(marker)
    }
    /**
     * setUserLocation keeps only its latest value for replay. setCurrentLocation below takes a
     * Location too, but under OneExecutionStateStrategy it is delivered once and then removed.
     */
    class SetUserLocationCommand(val currentLocation: Location) : ViewCommand<OrderProcessingView>("setUserLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setUserLocation(currentLocation)
    }
    class HideMarkerCommand(val marker: MapMarker) : ViewCommand<OrderProcessingView>("hideMarker", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.hideMarker(marker)
    }
    class RemoveMarkerCommand(val marker: MapMarker) : ViewCommand<OrderProcessingView>("removeMarker", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.removeMarker(marker)
    }
    class HideMarkersCommand : ViewCommand<OrderProcessingView>("hideMarkers", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.hideMarkers()
    }
    /**
     * One-shot like setZoom: several showLocation calls made while detached are all queued and
     * applied in order on attach.
     */
    class ShowLocationCommand(val location: Location) : ViewCommand<OrderProcessingView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showLocation(location)
    }
    class ShowServiceNotSupportedCommand : ViewCommand<OrderProcessingView>("showServiceNotSupported", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showServiceNotSupported()
    }
    class RemoveOverlayMapCommand : ViewCommand<OrderProcessingView>("removeOverlayMap", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.removeOverlayMap()
    }
    /**
     * The needToAnimate flag is passed through with the driver. Being skipped when detached, the
     * call is neither animated nor shown later.
     */
    class ShowDriverCommand(val driver: DriverInfo, val needToAnimate: Boolean) : ViewCommand<OrderProcessingView>("showDriver", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showDriver(driver, needToAnimate)
    }
    class ShowDriversRouteCommand(val gpsPositionList: List<GeoPoint>, val zoom: Float) : ViewCommand<OrderProcessingView>("showDriversRoute", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showDriversRoute(gpsPositionList, zoom)
    }
    /**
     * hideRoute is transient, while clearRoute below is stored. Only clearRoute is re-sent after a
     * reattach.
     */
    class HideRouteCommand : ViewCommand<OrderProcessingView>("hideRoute", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.hideRoute()
    }
    class ShowCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<OrderProcessingView>("showCustomMarker", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showCustomMarker(customMarkerModel)
    }
    class UpdateCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<OrderProcessingView>("updateCustomMarker", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.updateCustomMarker(customMarkerModel)
    }
    /**
     * Kept for replay: a reattached view is told to clear the route again, relative to whatever
     * other commands remain queued.
     */
    class ClearRouteCommand : ViewCommand<OrderProcessingView>("clearRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.clearRoute()
    }
    /**
     * Replayed on every reattach at its position in the queue. Calling resetMap again moves it
     * behind commands queued since the earlier call.
     */
    class ResetMapCommand : ViewCommand<OrderProcessingView>("resetMap", AddToEndSingleStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.resetMap()
    }
    /**
     * Visibility changes queue in order and each is applied once. Example: while detached, false
     * then true leaves both queued, and they run in that order on attach.
     */
    class SetMarkersVisibleCommand(val isVisible: Boolean) : ViewCommand<OrderProcessingView>("setMarkersVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setMarkersVisible(isVisible)
    }
    /**
     * Stored until a view has applied it, then removed by afterApply in run.
     */
    class SetCurrentLocationCommand(val currentLocation: Location) : ViewCommand<OrderProcessingView>("setCurrentLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.setCurrentLocation(currentLocation)
    }
    /**
     * Takes no arguments. Each call made while detached still queues its own entry, applied once
     * on attach.
     */
    class RefreshZoomCommand : ViewCommand<OrderProcessingView>("refreshZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.refreshZoom()
    }
    /**
     * Colour, opacity and position are passed through unchanged. Calls made while detached are
     * dropped.
     */
    class ShowDriverAtCommand(val color: Int, val opacity: Float, val gpsPosition: GeoPoint) : ViewCommand<OrderProcessingView>("showDriverAt", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showDriverAt(color, opacity, gpsPosition)
    }
    class ShowPickupPointMarkerCommand(val pickupPointMarker: MapMarker) : ViewCommand<OrderProcessingView>("showPickupPointMarker", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showPickupPointMarker(pickupPointMarker)
    }
    /**
     * The pickup bubble commands all use SkipStrategy. None of show, update, remove or hide is
     * replayed, so the bubble's view-side state after a reattach depends on the presenter sending
     * these calls again.
     */
    class ShowPickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OrderProcessingView>("showPickupBubble", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.showPickupBubble(pickupPointBubble)
    }
    class UpdatePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OrderProcessingView>("updatePickupBubble", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.updatePickupBubble(pickupPointBubble)
    }
    class RemovePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OrderProcessingView>("removePickupBubble", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.removePickupBubble(pickupPointBubble)
    }
    /**
     * Like the other bubble commands, hidePickupBubble reaches only views attached at call time.
     */
    class HidePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OrderProcessingView>("hidePickupBubble", SkipStrategy::class.java) {
        override fun apply(view: OrderProcessingView) = view.hidePickupBubble(pickupPointBubble)
    }
}
