package com.gartebex.ui.main.orderCreation

import android.location.Location
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.gartebex.domain.model.CustomMarkerModel
import com.gartebex.domain.model.DriverInfo
import com.gartebex.domain.model.DriverMarker
import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.GeoPoint as RoutePoint
import com.gartebex.domain.model.MapMarker
import com.gartebex.domain.model.PickupPointBubble
import com.gartebex.models.AppModels.PaymentMethod
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ServiceOption as Tariff
import com.gartebex.ui.common.map.MapContractView
import moxy.viewstate.MvpViewState
import moxy.viewstate.ViewCommand
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy

class OrderCreationViewState : MvpViewState<OrderCreationView>(), OrderCreationView {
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

    override fun showTariffs(tariffs: List<Tariff>, selectedIndex: Int) {
        val command = ShowTariffsCommand(tariffs, selectedIndex)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTariffs(tariffs, selectedIndex)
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

    override fun drawRoute(route: List<RoutePoint>, copy: List<RoutePoint>) {
        val command = DrawRouteCommand(route, copy)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.drawRoute(route, copy)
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

    override fun showToast(toast: String) {
        val command = ShowToastCommand(toast)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToast(toast)
        }

        viewCommands.afterApply(command)
    }

    override fun showDepartureAddress(clientAddress: ClientAddress, showFullAddress: Boolean) {
        val command = ShowDepartureAddressCommand(clientAddress, showFullAddress)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDepartureAddress(clientAddress, showFullAddress)
        }

        viewCommands.afterApply(command)
    }

    override fun showTariffList(tariffs: List<Tariff>, itemSelectedPosition: Int) {
        val command = ShowTariffListCommand(tariffs, itemSelectedPosition)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTariffList(tariffs, itemSelectedPosition)
        }

        viewCommands.afterApply(command)
    }

    override fun updateView() {
        val command = UpdateViewCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.updateView()
        }

        viewCommands.afterApply(command)
    }

    override fun showNoRoute() {
        val command = ShowNoRouteCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNoRoute()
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

    override fun requestLocation() {
        val command = RequestLocationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.requestLocation()
        }

        viewCommands.afterApply(command)
    }

    override fun showPaymentMethod(paymentMethod: PaymentMethod) {
        val command = ShowPaymentMethodCommand(paymentMethod)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPaymentMethod(paymentMethod)
        }

        viewCommands.afterApply(command)
    }

    override fun clearTariffs() {
        val command = ClearTariffsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.clearTariffs()
        }

        viewCommands.afterApply(command)
    }

    override fun showError(error: String) {
        val command = ShowErrorCommand(error)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showError(error)
        }

        viewCommands.afterApply(command)
    }

    override fun showProgress() {
        val command = ShowProgressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showProgress()
        }

        viewCommands.afterApply(command)
    }

    override fun setCurrency(currencySign: String) {
        val command = SetCurrencyCommand(currencySign)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCurrency(currencySign)
        }

        viewCommands.afterApply(command)
    }

    override fun setDestinationNameResource(resId: Int) {
        val command = SetDestinationNameResourceCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setDestinationNameResource(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun setCityDestinationText(text: String) {
        val command = SetCityDestinationTextCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCityDestinationText(text)
        }

        viewCommands.afterApply(command)
    }

    override fun setSendButtonText() {
        val command = SetSendButtonTextCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setSendButtonText()
        }

        viewCommands.afterApply(command)
    }

    override fun showToBookButton() {
        val command = ShowToBookButtonCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showToBookButton()
        }

        viewCommands.afterApply(command)
    }

    override fun setDestinationNameColor(resId: Int) {
        val command = SetDestinationNameColorCommand(resId)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setDestinationNameColor(resId)
        }

        viewCommands.afterApply(command)
    }

    override fun showDestinationName(text: String, position: Int) {
        val command = ShowDestinationNameCommand(text, position)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showDestinationName(text, position)
        }

        viewCommands.afterApply(command)
    }

    override fun setCommentChecked(isChecked: Boolean) {
        val command = SetCommentCheckedCommand(isChecked)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.setCommentChecked(isChecked)
        }

        viewCommands.afterApply(command)
    }

    override fun showBonusPayment() {
        val command = ShowBonusPaymentCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showBonusPayment()
        }

        viewCommands.afterApply(command)
    }

    override fun checkLocationSettings() {
        val command = CheckLocationSettingsCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.checkLocationSettings()
        }

        viewCommands.afterApply(command)
    }

    override fun showNotEnoughMoney() {
        val command = ShowNotEnoughMoneyCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showNotEnoughMoney()
        }

        viewCommands.afterApply(command)
    }

    override fun enableLocateMe() {
        val command = EnableLocateMeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.enableLocateMe()
        }

        viewCommands.afterApply(command)
    }

    override fun dimLocateMe() {
        val command = DimLocateMeCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.dimLocateMe()
        }

        viewCommands.afterApply(command)
    }

    override fun showTimeOrderIcon() {
        val command = ShowTimeOrderIconCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showTimeOrderIcon()
        }

        viewCommands.afterApply(command)
    }

    override fun showPriceChangedDialog() {
        val command = ShowPriceChangedDialogCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showPriceChangedDialog()
        }

        viewCommands.afterApply(command)
    }

    override fun showOptionsCount(text: String) {
        val command = ShowOptionsCountCommand(text)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showOptionsCount(text)
        }

        viewCommands.afterApply(command)
    }

    override fun hideRouteInfo() {
        val command = HideRouteInfoCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideRouteInfo()
        }

        viewCommands.afterApply(command)
    }

    override fun hideCityDestination() {
        val command = HideCityDestinationCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideCityDestination()
        }

        viewCommands.afterApply(command)
    }

    override fun hideCityDestinationAddress() {
        val command = HideCityDestinationAddressCommand()
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.hideCityDestinationAddress()
        }

        viewCommands.afterApply(command)
    }

    override fun showWarning(message: String?) {
        val command = ShowWarningCommand(message)
        viewCommands.beforeApply(command)

        if (hasNotView()) {
            return
        }

        for (view in views) {
            view.showWarning(message)
        }

        viewCommands.afterApply(command)
    }

    inner class ShowDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<OrderCreationView>("showDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showDriverMarker(marker)
        }
    }

    inner class AddMarkerCommand(val marker: DriverMarker) : ViewCommand<OrderCreationView>("addMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.addMarker(marker)
        }
    }

    inner class ClearMarkersCommand() : ViewCommand<OrderCreationView>("clearMarkers", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.clearMarkers()
        }
    }

    inner class HideDriversCommand() : ViewCommand<OrderCreationView>("hideDrivers", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.hideDrivers()
        }
    }

    inner class ClearDriverMarkersCommand() : ViewCommand<OrderCreationView>("clearDriverMarkers", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.clearDriverMarkers()
        }
    }

    inner class UpdateDriverPositionCommand(val id: Int, val position: GeoPoint) : ViewCommand<OrderCreationView>("updateDriverPosition", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.updateDriverPosition(id, position)
        }
    }

    inner class ShowDistanceLineCommand(val pinLocation: Location, val userLocation: Location, val distance: Double) : ViewCommand<OrderCreationView>("showDistanceLine", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showDistanceLine(pinLocation, userLocation, distance)
        }
    }

    inner class MoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<OrderCreationView>("moveDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.moveDriverMarker(marker)
        }
    }

    inner class RemoveDriverMarkerCommand(val marker: DriverMarker) : ViewCommand<OrderCreationView>("removeDriverMarker", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.removeDriverMarker(marker)
        }
    }

    inner class ShowUserLocationCommand(val location: Location) : ViewCommand<OrderCreationView>("showUserLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showUserLocation(location)
        }
    }

    inner class SetOverlayClickableCommand(val setClickable: Boolean) : ViewCommand<OrderCreationView>("setOverlayClickable", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setOverlayClickable(setClickable)
        }
    }

    inner class SelectMapCommand(val mapName: String) : ViewCommand<OrderCreationView>("selectMap", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.selectMap(mapName)
        }
    }

    inner class ShowPositionsCommand(val listGpsPosition: List<GeoPoint>, val zoom: Float) : ViewCommand<OrderCreationView>("showPositions", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showPositions(listGpsPosition, zoom)
        }
    }

    inner class SelectMarkerCommand(val marker: MapMarker) : ViewCommand<OrderCreationView>("selectMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.selectMarker(marker)
        }
    }

    inner class SetRotationCommand(val rotation: Float) : ViewCommand<OrderCreationView>("setRotation", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setRotation(rotation)
        }
    }

    inner class SetZoomCommand(val zoom: Float) : ViewCommand<OrderCreationView>("setZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setZoom(zoom)
        }
    }

    inner class ShowMarkerCommand(val marker: MapMarker) : ViewCommand<OrderCreationView>("showMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showMarker(marker)
        }
    }

    inner class SetUserLocationCommand(val currentLocation: Location) : ViewCommand<OrderCreationView>("setUserLocation", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setUserLocation(currentLocation)
        }
    }

    inner class HideMarkerCommand(val marker: MapMarker) : ViewCommand<OrderCreationView>("hideMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.hideMarker(marker)
        }
    }

    inner class RemoveMarkerCommand(val marker: MapMarker) : ViewCommand<OrderCreationView>("removeMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.removeMarker(marker)
        }
    }

    inner class HideMarkersCommand() : ViewCommand<OrderCreationView>("hideMarkers", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.hideMarkers()
        }
    }

    inner class ShowLocationCommand(val location: Location) : ViewCommand<OrderCreationView>("showLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showLocation(location)
        }
    }

    inner class ShowServiceNotSupportedCommand() : ViewCommand<OrderCreationView>("showServiceNotSupported", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showServiceNotSupported()
        }
    }

    inner class RemoveOverlayMapCommand() : ViewCommand<OrderCreationView>("removeOverlayMap", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.removeOverlayMap()
        }
    }

    inner class ShowDriverCommand(val driver: DriverInfo, val needToAnimate: Boolean) : ViewCommand<OrderCreationView>("showDriver", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showDriver(driver, needToAnimate)
        }
    }

    inner class ShowDriversRouteCommand(val gpsPositionList: List<GeoPoint>, val zoom: Float) : ViewCommand<OrderCreationView>("showDriversRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showDriversRoute(gpsPositionList, zoom)
        }
    }

    inner class HideRouteCommand() : ViewCommand<OrderCreationView>("hideRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.hideRoute()
        }
    }

    inner class ShowCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<OrderCreationView>("showCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showCustomMarker(customMarkerModel)
        }
    }

    inner class UpdateCustomMarkerCommand(val customMarkerModel: CustomMarkerModel) : ViewCommand<OrderCreationView>("updateCustomMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.updateCustomMarker(customMarkerModel)
        }
    }

    inner class ResetMapCommand() : ViewCommand<OrderCreationView>("resetMap", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.resetMap()
        }
    }

    inner class SetMarkersVisibleCommand(val isVisible: Boolean) : ViewCommand<OrderCreationView>("setMarkersVisible", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setMarkersVisible(isVisible)
        }
    }

    inner class SetCurrentLocationCommand(val currentLocation: Location) : ViewCommand<OrderCreationView>("setCurrentLocation", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setCurrentLocation(currentLocation)
        }
    }

    inner class RefreshZoomCommand() : ViewCommand<OrderCreationView>("refreshZoom", OneExecutionStateStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.refreshZoom()
        }
    }

    inner class ShowDriverAtCommand(val color: Int, val opacity: Float, val gpsPosition: GeoPoint) : ViewCommand<OrderCreationView>("showDriverAt", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showDriverAt(color, opacity, gpsPosition)
        }
    }

    inner class ShowPickupPointMarkerCommand(val pickupPointMarker: MapMarker) : ViewCommand<OrderCreationView>("showPickupPointMarker", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showPickupPointMarker(pickupPointMarker)
        }
    }

    inner class ShowPickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OrderCreationView>("showPickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showPickupBubble(pickupPointBubble)
        }
    }

    inner class UpdatePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OrderCreationView>("updatePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.updatePickupBubble(pickupPointBubble)
        }
    }

    inner class RemovePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OrderCreationView>("removePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.removePickupBubble(pickupPointBubble)
        }
    }

    inner class HidePickupBubbleCommand(val pickupPointBubble: PickupPointBubble) : ViewCommand<OrderCreationView>("hidePickupBubble", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.hidePickupBubble(pickupPointBubble)
        }
    }

    inner class ShowTariffsCommand(val tariffs: List<Tariff>, val selectedIndex: Int) : ViewCommand<OrderCreationView>("showTariffs", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showTariffs(tariffs, selectedIndex)
        }
    }

    inner class ShowMessageCommand(val message: String) : ViewCommand<OrderCreationView>("showMessage", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showMessage(message)
        }
    }

    inner class DrawRouteCommand(val route: List<RoutePoint>, val copy: List<RoutePoint>) : ViewCommand<OrderCreationView>("drawRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.drawRoute(route, copy)
        }
    }

    inner class ClearRouteCommand() : ViewCommand<OrderCreationView>("clearRoute", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.clearRoute()
        }
    }

    inner class ShowToastCommand(val toast: String) : ViewCommand<OrderCreationView>("showToast", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showToast(toast)
        }
    }

    inner class ShowDepartureAddressCommand(val clientAddress: ClientAddress, val showFullAddress: Boolean) : ViewCommand<OrderCreationView>("showDepartureAddress", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showDepartureAddress(clientAddress, showFullAddress)
        }
    }

    inner class ShowTariffListCommand(val tariffs: List<Tariff>, val itemSelectedPosition: Int) : ViewCommand<OrderCreationView>("showTariffList", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showTariffList(tariffs, itemSelectedPosition)
        }
    }

    inner class UpdateViewCommand() : ViewCommand<OrderCreationView>("updateView", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.updateView()
        }
    }

    inner class ShowNoRouteCommand() : ViewCommand<OrderCreationView>("showNoRoute", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showNoRoute()
        }
    }

    inner class HideProgressCommand() : ViewCommand<OrderCreationView>("hideProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.hideProgress()
        }
    }

    inner class RequestLocationCommand() : ViewCommand<OrderCreationView>("requestLocation", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.requestLocation()
        }
    }

    inner class ShowPaymentMethodCommand(val paymentMethod: PaymentMethod) : ViewCommand<OrderCreationView>("showPaymentMethod", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showPaymentMethod(paymentMethod)
        }
    }

    inner class ClearTariffsCommand() : ViewCommand<OrderCreationView>("clearTariffs", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.clearTariffs()
        }
    }

    inner class ShowErrorCommand(val error: String) : ViewCommand<OrderCreationView>("showError", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showError(error)
        }
    }

    inner class ShowProgressCommand() : ViewCommand<OrderCreationView>("showProgress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showProgress()
        }
    }

    inner class SetCurrencyCommand(val currencySign: String) : ViewCommand<OrderCreationView>("setCurrency", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setCurrency(currencySign)
        }
    }

    inner class SetDestinationNameResourceCommand(val resId: Int) : ViewCommand<OrderCreationView>("setDestinationNameResource", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setDestinationNameResource(resId)
        }
    }

    inner class SetCityDestinationTextCommand(val text: String) : ViewCommand<OrderCreationView>("setCityDestinationText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setCityDestinationText(text)
        }
    }

    inner class SetSendButtonTextCommand() : ViewCommand<OrderCreationView>("setSendButtonText", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setSendButtonText()
        }
    }

    inner class ShowToBookButtonCommand() : ViewCommand<OrderCreationView>("showToBookButton", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showToBookButton()
        }
    }

    inner class SetDestinationNameColorCommand(val resId: Int) : ViewCommand<OrderCreationView>("setDestinationNameColor", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setDestinationNameColor(resId)
        }
    }

    inner class ShowDestinationNameCommand(val text: String, val position: Int) : ViewCommand<OrderCreationView>("showDestinationName", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showDestinationName(text, position)
        }
    }

    inner class SetCommentCheckedCommand(val isChecked: Boolean) : ViewCommand<OrderCreationView>("setCommentChecked", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.setCommentChecked(isChecked)
        }
    }

    inner class ShowBonusPaymentCommand() : ViewCommand<OrderCreationView>("showBonusPayment", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showBonusPayment()
        }
    }

    inner class CheckLocationSettingsCommand() : ViewCommand<OrderCreationView>("checkLocationSettings", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.checkLocationSettings()
        }
    }

    inner class ShowNotEnoughMoneyCommand() : ViewCommand<OrderCreationView>("showNotEnoughMoney", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showNotEnoughMoney()
        }
    }

    inner class EnableLocateMeCommand() : ViewCommand<OrderCreationView>("enableLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.enableLocateMe()
        }
    }

    inner class DimLocateMeCommand() : ViewCommand<OrderCreationView>("dimLocateMe", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.dimLocateMe()
        }
    }

    inner class ShowTimeOrderIconCommand() : ViewCommand<OrderCreationView>("showTimeOrderIcon", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showTimeOrderIcon()
        }
    }

    inner class ShowPriceChangedDialogCommand() : ViewCommand<OrderCreationView>("showPriceChangedDialog", SkipStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showPriceChangedDialog()
        }
    }

    inner class ShowOptionsCountCommand(val text: String) : ViewCommand<OrderCreationView>("showOptionsCount", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showOptionsCount(text)
        }
    }

    inner class HideRouteInfoCommand() : ViewCommand<OrderCreationView>("hideRouteInfo", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.hideRouteInfo()
        }
    }

    inner class HideCityDestinationCommand() : ViewCommand<OrderCreationView>("hideCityDestination", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.hideCityDestination()
        }
    }

    inner class HideCityDestinationAddressCommand() : ViewCommand<OrderCreationView>("hideCityDestinationAddress", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.hideCityDestinationAddress()
        }
    }

    inner class ShowWarningCommand(val message: String?) : ViewCommand<OrderCreationView>("showWarning", AddToEndSingleStrategy::class.java) {
        override fun apply(mvpView: OrderCreationView) {
            mvpView.showWarning(message)
        }
    }
}
