package com.gartebex.ui.main.oneScreenOrderCreation

import android.location.Location
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.PickupPointBubble
import com.gartebex.models.AppModels.PaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ServiceOption
import com.gartebex.ui.common.map.MapContractView
import com.gartebex.ui.customView.PagingState
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class OneScreenOrderCreationViewState : MvpViewState<OneScreenOrderCreationView>(), OneScreenOrderCreationView {
    override fun showDriverMarker(marker: DriverMarker) {
        val command = ShowDriverMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriverMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun addMarker(marker: DriverMarker) {
        val command = AddMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.addMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun clearMarkers() {
        val command = ClearMarkersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearMarkers()
        }

        viewCommands.afterApply(command)
    }

    override fun hideDrivers() {
        val command = HideDriversCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideDrivers()
        }

        viewCommands.afterApply(command)
    }

    override fun clearDriverMarkers() {
        val command = ClearDriverMarkersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearDriverMarkers()
        }

        viewCommands.afterApply(command)
    }

    override fun updateDriverPosition(id: Int, position: GeoPoint) {
        val command = UpdateDriverPositionCommand(id, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateDriverPosition(id, position)
        }

        viewCommands.afterApply(command)
    }

    override fun showDistanceLine(pinLocation: Location, userLocation: Location, distance: Double) {
        val command = ShowDistanceLineCommand(pinLocation, userLocation, distance)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDistanceLine(pinLocation, userLocation, distance)
        }

        viewCommands.afterApply(command)
    }

    override fun moveDriverMarker(marker: DriverMarker) {
        val command = MoveDriverMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.moveDriverMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun removeDriverMarker(marker: DriverMarker) {
        val command = RemoveDriverMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeDriverMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun showUserLocation(location: Location) {
        val command = ShowUserLocationCommand(location)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showUserLocation(location)
        }

        viewCommands.afterApply(command)
    }

    override fun setOverlayClickable(setClickable: Boolean) {
        val command = SetOverlayClickableCommand(setClickable)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setOverlayClickable(setClickable)
        }

        viewCommands.afterApply(command)
    }

    override fun selectMap(mapName: String) {
        val command = SelectMapCommand(mapName)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.selectMap(mapName)
        }

        viewCommands.afterApply(command)
    }

    override fun showPositions(listGpsPosition: List<GeoPoint>, zoom: Float) {
        val command = ShowPositionsCommand(listGpsPosition, zoom)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPositions(listGpsPosition, zoom)
        }

        viewCommands.afterApply(command)
    }

    override fun selectMarker(marker: MapMarker) {
        val command = SelectMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.selectMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun setRotation(rotation: Float) {
        val command = SetRotationCommand(rotation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setRotation(rotation)
        }

        viewCommands.afterApply(command)
    }

    override fun setZoom(zoom: Float) {
        val command = SetZoomCommand(zoom)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setZoom(zoom)
        }

        viewCommands.afterApply(command)
    }

    override fun showMarker(marker: MapMarker) {
        val command = ShowMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun setUserLocation(currentLocation: Location) {
        val command = SetUserLocationCommand(currentLocation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setUserLocation(currentLocation)
        }

        viewCommands.afterApply(command)
    }

    override fun hideMarker(marker: MapMarker) {
        val command = HideMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun removeMarker(marker: MapMarker) {
        val command = RemoveMarkerCommand(marker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeMarker(marker)
        }

        viewCommands.afterApply(command)
    }

    override fun hideMarkers() {
        val command = HideMarkersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideMarkers()
        }

        viewCommands.afterApply(command)
    }

    override fun showLocation(location: Location) {
        val command = ShowLocationCommand(location)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showLocation(location)
        }

        viewCommands.afterApply(command)
    }

    override fun showServiceNotSupported() {
        val command = ShowServiceNotSupportedCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showServiceNotSupported()
        }

        viewCommands.afterApply(command)
    }

    override fun removeOverlayMap() {
        val command = RemoveOverlayMapCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removeOverlayMap()
        }

        viewCommands.afterApply(command)
    }

    override fun showDriver(driver: DriverInfo, needToAnimate: Boolean) {
        val command = ShowDriverCommand(driver, needToAnimate)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriver(driver, needToAnimate)
        }

        viewCommands.afterApply(command)
    }

    override fun showDriversRoute(gpsPositionList: List<GeoPoint>, zoom: Float) {
        val command = ShowDriversRouteCommand(gpsPositionList, zoom)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriversRoute(gpsPositionList, zoom)
        }

        viewCommands.afterApply(command)
    }

    override fun showCustomMarker(customMarkerModel: CustomMarkerModel) {
        val command = ShowCustomMarkerCommand(customMarkerModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCustomMarker(customMarkerModel)
        }

        viewCommands.afterApply(command)
    }

    override fun updateCustomMarker(customMarkerModel: CustomMarkerModel) {
        val command = UpdateCustomMarkerCommand(customMarkerModel)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateCustomMarker(customMarkerModel)
        }

        viewCommands.afterApply(command)
    }

    override fun clearRoute() {
        val command = ClearRouteCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearRoute()
        }

        viewCommands.afterApply(command)
    }

    override fun resetMap() {
        val command = ResetMapCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.resetMap()
        }

        viewCommands.afterApply(command)
    }

    override fun setMarkersVisible(isVisible: Boolean) {
        val command = SetMarkersVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setMarkersVisible(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun setCurrentLocation(currentLocation: Location) {
        val command = SetCurrentLocationCommand(currentLocation)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCurrentLocation(currentLocation)
        }

        viewCommands.afterApply(command)
    }

    override fun refreshZoom() {
        val command = RefreshZoomCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.refreshZoom()
        }

        viewCommands.afterApply(command)
    }

    override fun showDriverAt(color: Int, opacity: Float, gpsPosition: GeoPoint) {
        val command = ShowDriverAtCommand(color, opacity, gpsPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriverAt(color, opacity, gpsPosition)
        }

        viewCommands.afterApply(command)
    }

    override fun showPickupPointMarker(pickupPointMarker: MapMarker) {
        val command = ShowPickupPointMarkerCommand(pickupPointMarker)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPickupPointMarker(pickupPointMarker)
        }

        viewCommands.afterApply(command)
    }

    override fun showPickupBubble(pickupPointBubble: PickupPointBubble) {
        val command = ShowPickupBubbleCommand(pickupPointBubble)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPickupBubble(pickupPointBubble)
        }

        viewCommands.afterApply(command)
    }

    override fun updatePickupBubble(pickupPointBubble: PickupPointBubble) {
        val command = UpdatePickupBubbleCommand(pickupPointBubble)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updatePickupBubble(pickupPointBubble)
        }

        viewCommands.afterApply(command)
    }

    override fun removePickupBubble(pickupPointBubble: PickupPointBubble) {
        val command = RemovePickupBubbleCommand(pickupPointBubble)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.removePickupBubble(pickupPointBubble)
        }

        viewCommands.afterApply(command)
    }

    override fun hidePickupBubble(pickupPointBubble: PickupPointBubble) {
        val command = HidePickupBubbleCommand(pickupPointBubble)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hidePickupBubble(pickupPointBubble)
        }

        viewCommands.afterApply(command)
    }

    override fun showTitle(titleString: String) {
        val command = ShowTitleCommand(titleString)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTitle(titleString)
        }

        viewCommands.afterApply(command)
    }

    override fun showPrice(priceString: String) {
        val command = ShowPriceCommand(priceString)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPrice(priceString)
        }

        viewCommands.afterApply(command)
    }

    override fun clearRoute2() {
        val command = ClearRoute2Command()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearRoute2()
        }

        viewCommands.afterApply(command)
    }

    override fun hideRoute() {
        val command = HideRouteCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideRoute()
        }

        viewCommands.afterApply(command)
    }

    override fun showRouteError() {
        val command = ShowRouteErrorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRouteError()
        }

        viewCommands.afterApply(command)
    }

    override fun showTariffsList(tariffs: List<ServiceOption>, selectedTariffIndex: Int) {
        val command = ShowTariffsListCommand(tariffs, selectedTariffIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTariffsList(tariffs, selectedTariffIndex)
        }

        viewCommands.afterApply(command)
    }

    override fun updateTariffs(tariffs: List<ServiceOption>, selectedTariffIndex: Int) {
        val command = UpdateTariffsCommand(tariffs, selectedTariffIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateTariffs(tariffs, selectedTariffIndex)
        }

        viewCommands.afterApply(command)
    }

    override fun showTariffsLoading() {
        val command = ShowTariffsLoadingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTariffsLoading()
        }

        viewCommands.afterApply(command)
    }

    override fun scrollTariffsTo(position: Int) {
        val command = ScrollTariffsToCommand(position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.scrollTariffsTo(position)
        }

        viewCommands.afterApply(command)
    }

    override fun hideTariffs() {
        val command = HideTariffsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideTariffs()
        }

        viewCommands.afterApply(command)
    }

    override fun showRoutePoints(points: List<GeoPoint>, estimateRoute: List<GeoPoint>) {
        val command = ShowRoutePointsCommand(points, estimateRoute)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRoutePoints(points, estimateRoute)
        }

        viewCommands.afterApply(command)
    }

    override fun showTariffCard(address: ClientAddress, isErrorState: Boolean) {
        val command = ShowTariffCardCommand(address, isErrorState)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTariffCard(address, isErrorState)
        }

        viewCommands.afterApply(command)
    }

    override fun hideFareInfo() {
        val command = HideFareInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideFareInfo()
        }

        viewCommands.afterApply(command)
    }

    override fun showPromoError(errorMessage: String, selectedTariffIndex: Int) {
        val command = ShowPromoErrorCommand(errorMessage, selectedTariffIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPromoError(errorMessage, selectedTariffIndex)
        }

        viewCommands.afterApply(command)
    }

    override fun showToast(message: String) {
        val command = ShowToastCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(message)
        }

        viewCommands.afterApply(command)
    }

    override fun hideSearchButton() {
        val command = HideSearchButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideSearchButton()
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyState() {
        val command = ShowEmptyStateCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyState()
        }

        viewCommands.afterApply(command)
    }

    override fun showOrders(ordersList: List<DriverInfo>) {
        val command = ShowOrdersCommand(ordersList)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrders(ordersList)
        }

        viewCommands.afterApply(command)
    }

    override fun showOrderState(paymentType: PaymentMethod) {
        val command = ShowOrderStateCommand(paymentType)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOrderState(paymentType)
        }

        viewCommands.afterApply(command)
    }

    override fun highlightOrder(instanceId: Long) {
        val command = HighlightOrderCommand(instanceId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.highlightOrder(instanceId)
        }

        viewCommands.afterApply(command)
    }

    override fun showMapPadding(titleHeight: Int, bottomInset: Int) {
        val command = ShowMapPaddingCommand(titleHeight, bottomInset)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMapPadding(titleHeight, bottomInset)
        }

        viewCommands.afterApply(command)
    }

    override fun hideCancelDialog() {
        val command = HideCancelDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideCancelDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showSearching() {
        val command = ShowSearchingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showSearching()
        }

        viewCommands.afterApply(command)
    }

    override fun hideSearching() {
        val command = HideSearchingCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideSearching()
        }

        viewCommands.afterApply(command)
    }

    override fun showCarsOnMap() {
        val command = ShowCarsOnMapCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCarsOnMap()
        }

        viewCommands.afterApply(command)
    }

    override fun showCancelDialog() {
        val command = ShowCancelDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCancelDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showTariffHint() {
        val command = ShowTariffHintCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTariffHint()
        }

        viewCommands.afterApply(command)
    }

    override fun setTitleRes(resId: Int) {
        val command = SetTitleResCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setTitleRes(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun setHintRes(resId: Int) {
        val command = SetHintResCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setHintRes(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun setButtonColor(colorRes: Int) {
        val command = SetButtonColorCommand(colorRes)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setButtonColor(colorRes)
        }

        viewCommands.afterApply(command)
    }

    override fun setOrderButtonEnabled(isEnabled: Boolean) {
        val command = SetOrderButtonEnabledCommand(isEnabled)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setOrderButtonEnabled(isEnabled)
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentSelector() {
        val command = ShowPaymentSelectorCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPaymentSelector()
        }

        viewCommands.afterApply(command)
    }

    override fun showTutorial() {
        val command = ShowTutorialCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTutorial()
        }

        viewCommands.afterApply(command)
    }

    override fun showDriverInfo(driverInfo: PagingState) {
        val command = ShowDriverInfoCommand(driverInfo)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDriverInfo(driverInfo)
        }

        viewCommands.afterApply(command)
    }

    override fun showDestinationHint(hint: String) {
        val command = ShowDestinationHintCommand(hint)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDestinationHint(hint)
        }

        viewCommands.afterApply(command)
    }

    override fun setCallButtonVisible(isVisible: Boolean) {
        val command = SetCallButtonVisibleCommand(isVisible)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCallButtonVisible(isVisible)
        }

        viewCommands.afterApply(command)
    }

    override fun showNoInternet() {
        val command = ShowNoInternetCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoInternet()
        }

        viewCommands.afterApply(command)
    }

    override fun setProgressVisible(inProgress: Boolean) {
        val command = SetProgressVisibleCommand(inProgress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setProgressVisible(inProgress)
        }

        viewCommands.afterApply(command)
    }

    override fun showRetryButton() {
        val command = ShowRetryButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showRetryButton()
        }

        viewCommands.afterApply(command)
    }

    override fun hideBottomSheet() {
        val command = HideBottomSheetCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideBottomSheet()
        }

        viewCommands.afterApply(command)
    }

    override fun showBalanceWarning() {
        val command = ShowBalanceWarningCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBalanceWarning()
        }

        viewCommands.afterApply(command)
    }

    override fun showMessage(message: String) {
        val command = ShowMessageCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showMessage(message)
        }

        viewCommands.afterApply(command)
    }

    override fun showPickupAddress(address: String) {
        val command = ShowPickupAddressCommand(address)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPickupAddress(address)
        }

        viewCommands.afterApply(command)
    }

    override fun showCommentHint(hint: String) {
        val command = ShowCommentHintCommand(hint)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showCommentHint(hint)
        }

        viewCommands.afterApply(command)
    }

    override fun hideProgress() {
        val command = HideProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun hideContent() {
        val command = HideContentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideContent()
        }

        viewCommands.afterApply(command)
    }

    override fun showEmptyOrders() {
        val command = ShowEmptyOrdersCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showEmptyOrders()
        }

        viewCommands.afterApply(command)
    }

    override fun showWaitingForDriver() {
        val command = ShowWaitingForDriverCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWaitingForDriver()
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<OneScreenOrderCreationView>("showDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showDriverMarker(marker)
        }
    }

    inner class AddMarkerCommand(val marker: DriverMarker) : ViewCommand<OneScreenOrderCreationView>("addMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.addMarker(marker)
        }
    }

    inner class ClearMarkersCommand() : ViewCommand<OneScreenOrderCreationView>("clearMarkers", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.clearMarkers()
        }
    }

    inner class HideDriversCommand() : ViewCommand<OneScreenOrderCreationView>("hideDrivers", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideDrivers()
        }
    }

    inner class ClearDriverMarkersCommand() : ViewCommand<OneScreenOrderCreationView>("clearDriverMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.clearDriverMarkers()
        }
    }

    inner class UpdateDriverPositionCommand(val id: Int, val position: GeoPoint) : ViewCommand<OneScreenOrderCreationView>("updateDriverPosition", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.updateDriverPosition(id, position)
        }
    }

    inner class ShowDistanceLineCommand(val pinLocation: Location, val userLocation: Location, val distance: Double) : ViewCommand<OneScreenOrderCreationView>("showDistanceLine", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showDistanceLine(pinLocation, userLocation, distance)
        }
    }

    inner class MoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<OneScreenOrderCreationView>("moveDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.moveDriverMarker(marker)
        }
    }

    inner class RemoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<OneScreenOrderCreationView>("removeDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.removeDriverMarker(marker)
        }
    }

    inner class ShowUserLocationCommand(val location: Location) : ViewCommand<OneScreenOrderCreationView>("showUserLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showUserLocation(location)
        }
    }

    inner class SetOverlayClickableCommand(val setClickable: Boolean) : ViewCommand<OneScreenOrderCreationView>("setOverlayClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setOverlayClickable(setClickable)
        }
    }

    inner class SelectMapCommand(val mapName: String) : ViewCommand<OneScreenOrderCreationView>("selectMap", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.selectMap(mapName)
        }
    }

    inner class ShowPositionsCommand(val listGpsPosition: List<GeoPoint>, val zoom: Float) : ViewCommand<OneScreenOrderCreationView>("showPositions", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showPositions(listGpsPosition, zoom)
        }
    }

    inner class SelectMarkerCommand(val marker: MapMarker) : ViewCommand<OneScreenOrderCreationView>("selectMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.selectMarker(marker)
        }
    }

    inner class SetRotationCommand(val rotation: Float) : ViewCommand<OneScreenOrderCreationView>("setRotation", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setRotation(rotation)
        }
    }

    inner class SetZoomCommand(val zoom: Float) : ViewCommand<OneScreenOrderCreationView>("setZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setZoom(zoom)
        }
    }

    inner class ShowMarkerCommand(val marker: MapMarker) : ViewCommand<OneScreenOrderCreationView>("showMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showMarker(marker)
        }
    }

    inner class SetUserLocationCommand(val currentLocation: Location) : ViewCommand<OneScreenOrderCreationView>("setUserLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setUserLocation(currentLocation)
        }
    }

    inner class HideMarkerCommand(val marker: MapMarker) : ViewCommand<OneScreenOrderCreationView>("hideMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideMarker(marker)
        }
    }

    inner class RemoveMarkerCommand(val marker: MapMarker) : ViewCommand<OneScreenOrderCreationView>("removeMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.removeMarker(marker)
        }
    }

    inner class HideMarkersCommand() : ViewCommand<OneScreenOrderCreationView>("hideMarkers", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideMarkers()
        }
    }

    inner class ShowLocationCommand(val location: Location) : ViewCommand<OneScreenOrderCreationView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showLocation(location)
        }
    }

    inner class ShowServiceNotSupportedCommand() : ViewCommand<OneScreenOrderCreationView>("showServiceNotSupported", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showServiceNotSupported()
        }
    }

    inner class RemoveOverlayMapCommand() : ViewCommand<OneScreenOrderCreationView>("removeOverlayMap", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.removeOverlayMap()
        }
    }

    inner class ShowDriverCommand(val driver: DriverInfo, val needToAnimate: Boolean) : ViewCommand<OneScreenOrderCreationView>("showDriver", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showDriver(driver, needToAnimate)
        }
    }

    inner class ShowDriversRouteCommand(val gpsPositionList: List<GeoPoint>, val zoom: Float) : ViewCommand<OneScreenOrderCreationView>("showDriversRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showDriversRoute(gpsPositionList, zoom)
        }
    }

    inner class ShowCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<OneScreenOrderCreationView>("showCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showCustomMarker(customMarkerModel)
        }
    }

    inner class UpdateCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<OneScreenOrderCreationView>("updateCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.updateCustomMarker(customMarkerModel)
        }
    }

    inner class ClearRouteCommand() : ViewCommand<OneScreenOrderCreationView>("clearRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.clearRoute()
        }
    }

    inner class ResetMapCommand() : ViewCommand<OneScreenOrderCreationView>("resetMap", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.resetMap()
        }
    }

    inner class SetMarkersVisibleCommand(val isVisible: Boolean) : ViewCommand<OneScreenOrderCreationView>("setMarkersVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setMarkersVisible(isVisible)
        }
    }

    inner class SetCurrentLocationCommand(val currentLocation: Location) : ViewCommand<OneScreenOrderCreationView>("setCurrentLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setCurrentLocation(currentLocation)
        }
    }

    inner class RefreshZoomCommand() : ViewCommand<OneScreenOrderCreationView>("refreshZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.refreshZoom()
        }
    }

    inner class ShowDriverAtCommand(val color: Int, val opacity: Float, val gpsPosition: GeoPoint) : ViewCommand<OneScreenOrderCreationView>("showDriverAt", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showDriverAt(color, opacity, gpsPosition)
        }
    }

    inner class ShowPickupPointMarkerCommand(val pickupPointMarker: MapMarker) : ViewCommand<OneScreenOrderCreationView>("showPickupPointMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showPickupPointMarker(pickupPointMarker)
        }
    }

    inner class ShowPickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OneScreenOrderCreationView>("showPickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showPickupBubble(pickupPointBubble)
        }
    }

    inner class UpdatePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OneScreenOrderCreationView>("updatePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.updatePickupBubble(pickupPointBubble)
        }
    }

    inner class RemovePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OneScreenOrderCreationView>("removePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.removePickupBubble(pickupPointBubble)
        }
    }

    inner class HidePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OneScreenOrderCreationView>("hidePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hidePickupBubble(pickupPointBubble)
        }
    }

    inner class ShowTitleCommand(val titleString: String) : ViewCommand<OneScreenOrderCreationView>("showTitle", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showTitle(titleString)
        }
    }

    inner class ShowPriceCommand(val priceString: String) : ViewCommand<OneScreenOrderCreationView>("showPrice", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showPrice(priceString)
        }
    }

    inner class ClearRoute2Command() : ViewCommand<OneScreenOrderCreationView>("clearRoute2", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.clearRoute2()
        }
    }

    inner class HideRouteCommand() : ViewCommand<OneScreenOrderCreationView>("hideRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideRoute()
        }
    }

    inner class ShowRouteErrorCommand() : ViewCommand<OneScreenOrderCreationView>("showRouteError", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showRouteError()
        }
    }

    inner class ShowTariffsListCommand(val tariffs: List<ServiceOption>, val selectedTariffIndex: Int) : ViewCommand<OneScreenOrderCreationView>("showTariffsList", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showTariffsList(tariffs, selectedTariffIndex)
        }
    }

    inner class UpdateTariffsCommand(val tariffs: List<ServiceOption>, val selectedTariffIndex: Int) : ViewCommand<OneScreenOrderCreationView>("updateTariffs", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.updateTariffs(tariffs, selectedTariffIndex)
        }
    }

    inner class ShowTariffsLoadingCommand() : ViewCommand<OneScreenOrderCreationView>("showTariffsLoading", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showTariffsLoading()
        }
    }

    inner class ScrollTariffsToCommand(val position: Int) : ViewCommand<OneScreenOrderCreationView>("scrollTariffsTo", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.scrollTariffsTo(position)
        }
    }

    inner class HideTariffsCommand() : ViewCommand<OneScreenOrderCreationView>("hideTariffs", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideTariffs()
        }
    }

    inner class ShowRoutePointsCommand(val points: List<GeoPoint>, val estimateRoute: List<GeoPoint>) : ViewCommand<OneScreenOrderCreationView>("showRoutePoints", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showRoutePoints(points, estimateRoute)
        }
    }

    inner class ShowTariffCardCommand(val address: ClientAddress, val isErrorState: Boolean) : ViewCommand<OneScreenOrderCreationView>("showTariffCard", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showTariffCard(address, isErrorState)
        }
    }

    inner class HideFareInfoCommand() : ViewCommand<OneScreenOrderCreationView>("hideFareInfo", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideFareInfo()
        }
    }

    inner class ShowPromoErrorCommand(val errorMessage: String, val selectedTariffIndex: Int) : ViewCommand<OneScreenOrderCreationView>("showPromoError", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showPromoError(errorMessage, selectedTariffIndex)
        }
    }

    inner class ShowToastCommand(val message: String) : ViewCommand<OneScreenOrderCreationView>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showToast(message)
        }
    }

    inner class HideSearchButtonCommand() : ViewCommand<OneScreenOrderCreationView>("hideSearchButton", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideSearchButton()
        }
    }

    inner class ShowEmptyStateCommand() : ViewCommand<OneScreenOrderCreationView>("showEmptyState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showEmptyState()
        }
    }

    inner class ShowOrdersCommand(val ordersList: List<DriverInfo>) : ViewCommand<OneScreenOrderCreationView>("showOrders", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showOrders(ordersList)
        }
    }

    inner class ShowOrderStateCommand(val paymentType: PaymentMethod) : ViewCommand<OneScreenOrderCreationView>("showOrderState", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showOrderState(paymentType)
        }
    }

    inner class HighlightOrderCommand(val instanceId: Long) : ViewCommand<OneScreenOrderCreationView>("highlightOrder", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.highlightOrder(instanceId)
        }
    }

    inner class ShowMapPaddingCommand(val titleHeight: Int, val bottomInset: Int) : ViewCommand<OneScreenOrderCreationView>("showMapPadding", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showMapPadding(titleHeight, bottomInset)
        }
    }

    inner class HideCancelDialogCommand() : ViewCommand<OneScreenOrderCreationView>("hideCancelDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideCancelDialog()
        }
    }

    inner class ShowSearchingCommand() : ViewCommand<OneScreenOrderCreationView>("showSearching", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showSearching()
        }
    }

    inner class HideSearchingCommand() : ViewCommand<OneScreenOrderCreationView>("hideSearching", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideSearching()
        }
    }

    inner class ShowCarsOnMapCommand() : ViewCommand<OneScreenOrderCreationView>("showCarsOnMap", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showCarsOnMap()
        }
    }

    inner class ShowCancelDialogCommand() : ViewCommand<OneScreenOrderCreationView>("showCancelDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showCancelDialog()
        }
    }

    inner class ShowTariffHintCommand() : ViewCommand<OneScreenOrderCreationView>("showTariffHint", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showTariffHint()
        }
    }

    inner class SetTitleResCommand(val resId: Int) : ViewCommand<OneScreenOrderCreationView>("setTitleRes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setTitleRes(resId)
        }
    }

    inner class SetHintResCommand(val resId: Int) : ViewCommand<OneScreenOrderCreationView>("setHintRes", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setHintRes(resId)
        }
    }

    inner class SetButtonColorCommand(val colorRes: Int) : ViewCommand<OneScreenOrderCreationView>("setButtonColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setButtonColor(colorRes)
        }
    }

    inner class SetOrderButtonEnabledCommand(val isEnabled: Boolean) : ViewCommand<OneScreenOrderCreationView>("setOrderButtonEnabled", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setOrderButtonEnabled(isEnabled)
        }
    }

    inner class ShowPaymentSelectorCommand() : ViewCommand<OneScreenOrderCreationView>("showPaymentSelector", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showPaymentSelector()
        }
    }

    inner class ShowTutorialCommand() : ViewCommand<OneScreenOrderCreationView>("showTutorial", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showTutorial()
        }
    }

    inner class ShowDriverInfoCommand(val driverInfo: PagingState) : ViewCommand<OneScreenOrderCreationView>("showDriverInfo", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showDriverInfo(driverInfo)
        }
    }

    inner class ShowDestinationHintCommand(val hint: String) : ViewCommand<OneScreenOrderCreationView>("showDestinationHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showDestinationHint(hint)
        }
    }

    inner class SetCallButtonVisibleCommand(val isVisible: Boolean) : ViewCommand<OneScreenOrderCreationView>("setCallButtonVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setCallButtonVisible(isVisible)
        }
    }

    inner class ShowNoInternetCommand() : ViewCommand<OneScreenOrderCreationView>("showNoInternet", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showNoInternet()
        }
    }

    inner class SetProgressVisibleCommand(val inProgress: Boolean) : ViewCommand<OneScreenOrderCreationView>("setProgressVisible", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.setProgressVisible(inProgress)
        }
    }

    inner class ShowRetryButtonCommand() : ViewCommand<OneScreenOrderCreationView>("showRetryButton", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showRetryButton()
        }
    }

    inner class HideBottomSheetCommand() : ViewCommand<OneScreenOrderCreationView>("hideBottomSheet", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideBottomSheet()
        }
    }

    inner class ShowBalanceWarningCommand() : ViewCommand<OneScreenOrderCreationView>("showBalanceWarning", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showBalanceWarning()
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<OneScreenOrderCreationView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showMessage(message)
        }
    }

    inner class ShowPickupAddressCommand(val address: String) : ViewCommand<OneScreenOrderCreationView>("showPickupAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showPickupAddress(address)
        }
    }

    inner class ShowCommentHintCommand(val hint: String) : ViewCommand<OneScreenOrderCreationView>("showCommentHint", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showCommentHint(hint)
        }
    }

    inner class HideProgressCommand() : ViewCommand<OneScreenOrderCreationView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideProgress()
        }
    }

    inner class HideContentCommand() : ViewCommand<OneScreenOrderCreationView>("hideContent", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.hideContent()
        }
    }

    inner class ShowEmptyOrdersCommand() : ViewCommand<OneScreenOrderCreationView>("showEmptyOrders", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showEmptyOrders()
        }
    }

    inner class ShowWaitingForDriverCommand() : ViewCommand<OneScreenOrderCreationView>("showWaitingForDriver", SkipStrategy::class.java) {
        override fun apply(mvpView: OneScreenOrderCreationView) {
            mvpView.showWaitingForDriver()
        }
    }
}
