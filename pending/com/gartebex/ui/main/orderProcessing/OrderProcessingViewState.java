package com.gartebex.ui.main.orderProcessing;

import android.location.Location;
import androidx.annotation.ColorInt;
import com.gartebex.OrderState;
import com.gartebex.domain.model.CustomMarkerModel;
import com.gartebex.domain.model.DriverInfo;
import com.gartebex.domain.model.DriverMarker;
import com.gartebex.domain.model.GeoPoint;
import com.gartebex.domain.model.MapMarker;
import com.gartebex.domain.model.PickupPointBubble;
import com.gartebex.models.ui.CostInfo;
import com.gartebex.models.ui.OrderInfo;
import com.gartebex.ui.common.map.MapContractView;
import java.math.BigDecimal;
import java.util.List;
import java.util.Locale;

import moxy.viewstate.MvpViewState;
import moxy.viewstate.ViewCommand;
import moxy.viewstate.strategy.AddToEndSingleStrategy;
import moxy.viewstate.strategy.OneExecutionStateStrategy;
import moxy.viewstate.strategy.SkipStrategy;

public class OrderProcessingViewState extends MvpViewState<OrderProcessingView> implements OrderProcessingView {
	@Override
	public void moveCamera(int zoom, float bearing) {
		MoveCameraCommand moveCameraCommand = new MoveCameraCommand(zoom, bearing);
		viewCommands.beforeApply(moveCameraCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.moveCamera(zoom, bearing);
		}

		viewCommands.afterApply(moveCameraCommand);
	}

	@Override
	public void showPrice(CostInfo costInfo, BigDecimal d, String s) {
		ShowPriceCommand showPriceCommand = new ShowPriceCommand(costInfo, d, s);
		viewCommands.beforeApply(showPriceCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showPrice(costInfo, d, s);
		}

		viewCommands.afterApply(showPriceCommand);
	}

	@Override
	public void setOrderStatus(OrderState orderStatus, String status) {
		SetOrderStatusCommand setOrderStatusCommand = new SetOrderStatusCommand(orderStatus, status);
		viewCommands.beforeApply(setOrderStatusCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setOrderStatus(orderStatus, status);
		}

		viewCommands.afterApply(setOrderStatusCommand);
	}

	@Override
	public void showTitle(String clientName) {
		ShowTitleCommand showTitleCommand = new ShowTitleCommand(clientName);
		viewCommands.beforeApply(showTitleCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showTitle(clientName);
		}

		viewCommands.afterApply(showTitleCommand);
	}

	@Override
	public void showTariffName(String tariff) {
		ShowTariffNameCommand showTariffNameCommand = new ShowTariffNameCommand(tariff);
		viewCommands.beforeApply(showTariffNameCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showTariffName(tariff);
		}

		viewCommands.afterApply(showTariffNameCommand);
	}

	@Override
	public void showToast(String text) {
		ShowToastCommand showToastCommand = new ShowToastCommand(text);
		viewCommands.beforeApply(showToastCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showToast(text);
		}

		viewCommands.afterApply(showToastCommand);
	}

	@Override
	public void showAlert(String text) {
		ShowAlertCommand showAlertCommand = new ShowAlertCommand(text);
		viewCommands.beforeApply(showAlertCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showAlert(text);
		}

		viewCommands.afterApply(showAlertCommand);
	}

	@Override
	public void setDriverCount(int size) {
		SetDriverCountCommand setDriverCountCommand = new SetDriverCountCommand(size);
		viewCommands.beforeApply(setDriverCountCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setDriverCount(size);
		}

		viewCommands.afterApply(setDriverCountCommand);
	}

	@Override
	public void setComment(String comment) {
		SetCommentCommand setCommentCommand = new SetCommentCommand(comment);
		viewCommands.beforeApply(setCommentCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setComment(comment);
		}

		viewCommands.afterApply(setCommentCommand);
	}

	@Override
	public void hideConfirmButton() {
		HideConfirmButtonCommand hideConfirmButtonCommand = new HideConfirmButtonCommand();
		viewCommands.beforeApply(hideConfirmButtonCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideConfirmButton();
		}

		viewCommands.afterApply(hideConfirmButtonCommand);
	}

	@Override
	public void setPickupText(String startAddress) {
		SetPickupTextCommand setPickupTextCommand = new SetPickupTextCommand(startAddress);
		viewCommands.beforeApply(setPickupTextCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setPickupText(startAddress);
		}

		viewCommands.afterApply(setPickupTextCommand);
	}

	@Override
	public void showMap() {
		ShowMapCommand showMapCommand = new ShowMapCommand();
		viewCommands.beforeApply(showMapCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showMap();
		}

		viewCommands.afterApply(showMapCommand);
	}

	@Override
	public void closeScreen() {
		CloseScreenCommand closeScreenCommand = new CloseScreenCommand();
		viewCommands.beforeApply(closeScreenCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.closeScreen();
		}

		viewCommands.afterApply(closeScreenCommand);
	}

	@Override
	public void showError() {
		ShowErrorCommand showErrorCommand = new ShowErrorCommand();
		viewCommands.beforeApply(showErrorCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showError();
		}

		viewCommands.afterApply(showErrorCommand);
	}

	@Override
	public void setOrderState(OrderState tripState, boolean isClient) {
		SetOrderStateCommand setOrderStateCommand = new SetOrderStateCommand(tripState, isClient);
		viewCommands.beforeApply(setOrderStateCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setOrderState(tripState, isClient);
		}

		viewCommands.afterApply(setOrderStateCommand);
	}

	@Override
	public void showRoute(OrderInfo orderInfo) {
		ShowRouteCommand showRouteCommand = new ShowRouteCommand(orderInfo);
		viewCommands.beforeApply(showRouteCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showRoute(orderInfo);
		}

		viewCommands.afterApply(showRouteCommand);
	}

	@Override
	public void showSuccess(String msg) {
		ShowSuccessCommand showSuccessCommand = new ShowSuccessCommand(msg);
		viewCommands.beforeApply(showSuccessCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showSuccess(msg);
		}

		viewCommands.afterApply(showSuccessCommand);
	}

	@Override
	public void showCancelDialog() {
		ShowCancelDialogCommand showCancelDialogCommand = new ShowCancelDialogCommand();
		viewCommands.beforeApply(showCancelDialogCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showCancelDialog();
		}

		viewCommands.afterApply(showCancelDialogCommand);
	}

	@Override
	public void showFixPriceButton() {
		ShowFixPriceButtonCommand showFixPriceButtonCommand = new ShowFixPriceButtonCommand();
		viewCommands.beforeApply(showFixPriceButtonCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showFixPriceButton();
		}

		viewCommands.afterApply(showFixPriceButtonCommand);
	}

	@Override
	public void showProgress() {
		ShowProgressCommand showProgressCommand = new ShowProgressCommand();
		viewCommands.beforeApply(showProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showProgress();
		}

		viewCommands.afterApply(showProgressCommand);
	}

	@Override
	public void showConfirmButton() {
		ShowConfirmButtonCommand showConfirmButtonCommand = new ShowConfirmButtonCommand();
		viewCommands.beforeApply(showConfirmButtonCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showConfirmButton();
		}

		viewCommands.afterApply(showConfirmButtonCommand);
	}

	@Override
	public void hideRouteSheet() {
		HideRouteSheetCommand hideRouteSheetCommand = new HideRouteSheetCommand();
		viewCommands.beforeApply(hideRouteSheetCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideRouteSheet();
		}

		viewCommands.afterApply(hideRouteSheetCommand);
	}

	@Override
	public void showPhone(String phone) {
		ShowPhoneCommand showPhoneCommand = new ShowPhoneCommand(phone);
		viewCommands.beforeApply(showPhoneCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showPhone(phone);
		}

		viewCommands.afterApply(showPhoneCommand);
	}

	@Override
	public void showEstimate(BigDecimal price, String s) {
		ShowEstimateCommand showEstimateCommand = new ShowEstimateCommand(price, s);
		viewCommands.beforeApply(showEstimateCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showEstimate(price, s);
		}

		viewCommands.afterApply(showEstimateCommand);
	}

	@Override
	public void hideRetry() {
		HideRetryCommand hideRetryCommand = new HideRetryCommand();
		viewCommands.beforeApply(hideRetryCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideRetry();
		}

		viewCommands.afterApply(hideRetryCommand);
	}

	@Override
	public void hideProgress() {
		HideProgressCommand hideProgressCommand = new HideProgressCommand();
		viewCommands.beforeApply(hideProgressCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideProgress();
		}

		viewCommands.afterApply(hideProgressCommand);
	}

	@Override
	public void setButtonEnabled(boolean enabled) {
		SetButtonEnabledCommand setButtonEnabledCommand = new SetButtonEnabledCommand(enabled);
		viewCommands.beforeApply(setButtonEnabledCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setButtonEnabled(enabled);
		}

		viewCommands.afterApply(setButtonEnabledCommand);
	}

	@Override
	public void showLoader() {
		ShowLoaderCommand showLoaderCommand = new ShowLoaderCommand();
		viewCommands.beforeApply(showLoaderCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showLoader();
		}

		viewCommands.afterApply(showLoaderCommand);
	}

	@Override
	public void setDestinationText(String address) {
		SetDestinationTextCommand setDestinationTextCommand = new SetDestinationTextCommand(address);
		viewCommands.beforeApply(setDestinationTextCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setDestinationText(address);
		}

		viewCommands.afterApply(setDestinationTextCommand);
	}

	@Override
	public void showDriverName(String driverName) {
		ShowDriverNameCommand showDriverNameCommand = new ShowDriverNameCommand(driverName);
		viewCommands.beforeApply(showDriverNameCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showDriverName(driverName);
		}

		viewCommands.afterApply(showDriverNameCommand);
	}

	@Override
	public void showDate(String date) {
		ShowDateCommand showDateCommand = new ShowDateCommand(date);
		viewCommands.beforeApply(showDateCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showDate(date);
		}

		viewCommands.afterApply(showDateCommand);
	}

	@Override
	public void setLocale(Locale locale) {
		SetLocaleCommand setLocaleCommand = new SetLocaleCommand(locale);
		viewCommands.beforeApply(setLocaleCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setLocale(locale);
		}

		viewCommands.afterApply(setLocaleCommand);
	}

	@Override
	public void hideCallButton() {
		HideCallButtonCommand hideCallButtonCommand = new HideCallButtonCommand();
		viewCommands.beforeApply(hideCallButtonCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideCallButton();
		}

		viewCommands.afterApply(hideCallButtonCommand);
	}

	@Override
	public void applyOrderState(OrderState orderState) {
		ApplyOrderStateCommand applyOrderStateCommand = new ApplyOrderStateCommand(orderState);
		viewCommands.beforeApply(applyOrderStateCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.applyOrderState(orderState);
		}

		viewCommands.afterApply(applyOrderStateCommand);
	}

	@Override
	public void showRetry() {
		ShowRetryCommand showRetryCommand = new ShowRetryCommand();
		viewCommands.beforeApply(showRetryCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showRetry();
		}

		viewCommands.afterApply(showRetryCommand);
	}

	@Override
	public void showCarCount(int driverCount) {
		ShowCarCountCommand showCarCountCommand = new ShowCarCountCommand(driverCount);
		viewCommands.beforeApply(showCarCountCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showCarCount(driverCount);
		}

		viewCommands.afterApply(showCarCountCommand);
	}

	@Override
	public void showCarName(String carModel) {
		ShowCarNameCommand showCarNameCommand = new ShowCarNameCommand(carModel);
		viewCommands.beforeApply(showCarNameCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showCarName(carModel);
		}

		viewCommands.afterApply(showCarNameCommand);
	}

	@Override
	public void showCount(int count) {
		ShowCountCommand showCountCommand = new ShowCountCommand(count);
		viewCommands.beforeApply(showCountCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showCount(count);
		}

		viewCommands.afterApply(showCountCommand);
	}

	@Override
	public void showEmptyState() {
		ShowEmptyStateCommand showEmptyStateCommand = new ShowEmptyStateCommand();
		viewCommands.beforeApply(showEmptyStateCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showEmptyState();
		}

		viewCommands.afterApply(showEmptyStateCommand);
	}

	@Override
	public void hideMap() {
		HideMapCommand hideMapCommand = new HideMapCommand();
		viewCommands.beforeApply(hideMapCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideMap();
		}

		viewCommands.afterApply(hideMapCommand);
	}

	@Override
	public void showDriverMarker(DriverMarker marker) {
		ShowDriverMarkerCommand showDriverMarkerCommand = new ShowDriverMarkerCommand(marker);
		viewCommands.beforeApply(showDriverMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showDriverMarker(marker);
		}

		viewCommands.afterApply(showDriverMarkerCommand);
	}

	@Override
	public void addMarker(DriverMarker marker) {
		AddMarkerCommand addMarkerCommand = new AddMarkerCommand(marker);
		viewCommands.beforeApply(addMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.addMarker(marker);
		}

		viewCommands.afterApply(addMarkerCommand);
	}

	@Override
	public void clearMarkers() {
		ClearMarkersCommand clearMarkersCommand = new ClearMarkersCommand();
		viewCommands.beforeApply(clearMarkersCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.clearMarkers();
		}

		viewCommands.afterApply(clearMarkersCommand);
	}

	@Override
	public void hideDrivers() {
		HideDriversCommand hideDriversCommand = new HideDriversCommand();
		viewCommands.beforeApply(hideDriversCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideDrivers();
		}

		viewCommands.afterApply(hideDriversCommand);
	}

	@Override
	public void clearDriverMarkers() {
		ClearDriverMarkersCommand clearDriverMarkersCommand = new ClearDriverMarkersCommand();
		viewCommands.beforeApply(clearDriverMarkersCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.clearDriverMarkers();
		}

		viewCommands.afterApply(clearDriverMarkersCommand);
	}

	@Override
	public void updateDriverPosition(int id, GeoPoint position) {
		UpdateDriverPositionCommand updateDriverPositionCommand = new UpdateDriverPositionCommand(id, position);
		viewCommands.beforeApply(updateDriverPositionCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.updateDriverPosition(id, position);
		}

		viewCommands.afterApply(updateDriverPositionCommand);
	}

	@Override
	public void showDistanceLine(Location pinLocation, Location userLocation, double distance) {
		ShowDistanceLineCommand showDistanceLineCommand = new ShowDistanceLineCommand(pinLocation, userLocation, distance);
		viewCommands.beforeApply(showDistanceLineCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showDistanceLine(pinLocation, userLocation, distance);
		}

		viewCommands.afterApply(showDistanceLineCommand);
	}

	@Override
	public void moveDriverMarker(DriverMarker marker) {
		MoveDriverMarkerCommand moveDriverMarkerCommand = new MoveDriverMarkerCommand(marker);
		viewCommands.beforeApply(moveDriverMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.moveDriverMarker(marker);
		}

		viewCommands.afterApply(moveDriverMarkerCommand);
	}

	@Override
	public void removeDriverMarker(DriverMarker marker) {
		RemoveDriverMarkerCommand removeDriverMarkerCommand = new RemoveDriverMarkerCommand(marker);
		viewCommands.beforeApply(removeDriverMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.removeDriverMarker(marker);
		}

		viewCommands.afterApply(removeDriverMarkerCommand);
	}

	@Override
	public void showUserLocation(Location location) {
		ShowUserLocationCommand showUserLocationCommand = new ShowUserLocationCommand(location);
		viewCommands.beforeApply(showUserLocationCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showUserLocation(location);
		}

		viewCommands.afterApply(showUserLocationCommand);
	}

	@Override
	public void setOverlayClickable(boolean setClickable) {
		SetOverlayClickableCommand setOverlayClickableCommand = new SetOverlayClickableCommand(setClickable);
		viewCommands.beforeApply(setOverlayClickableCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setOverlayClickable(setClickable);
		}

		viewCommands.afterApply(setOverlayClickableCommand);
	}

	@Override
	public void selectMap(String mapName) {
		SelectMapCommand selectMapCommand = new SelectMapCommand(mapName);
		viewCommands.beforeApply(selectMapCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.selectMap(mapName);
		}

		viewCommands.afterApply(selectMapCommand);
	}

	@Override
	public void showPositions(List<GeoPoint> listGpsPosition, float zoom) {
		ShowPositionsCommand showPositionsCommand = new ShowPositionsCommand(listGpsPosition, zoom);
		viewCommands.beforeApply(showPositionsCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showPositions(listGpsPosition, zoom);
		}

		viewCommands.afterApply(showPositionsCommand);
	}

	@Override
	public void selectMarker(MapMarker marker) {
		SelectMarkerCommand selectMarkerCommand = new SelectMarkerCommand(marker);
		viewCommands.beforeApply(selectMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.selectMarker(marker);
		}

		viewCommands.afterApply(selectMarkerCommand);
	}

	@Override
	public void setRotation(float rotation) {
		SetRotationCommand setRotationCommand = new SetRotationCommand(rotation);
		viewCommands.beforeApply(setRotationCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setRotation(rotation);
		}

		viewCommands.afterApply(setRotationCommand);
	}

	@Override
	public void setZoom(float zoom) {
		SetZoomCommand setZoomCommand = new SetZoomCommand(zoom);
		viewCommands.beforeApply(setZoomCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setZoom(zoom);
		}

		viewCommands.afterApply(setZoomCommand);
	}

	@Override
	public void showMarker(MapMarker marker) {
		ShowMarkerCommand showMarkerCommand = new ShowMarkerCommand(marker);
		viewCommands.beforeApply(showMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showMarker(marker);
		}

		viewCommands.afterApply(showMarkerCommand);
	}

	@Override
	public void setUserLocation(Location currentLocation) {
		SetUserLocationCommand setUserLocationCommand = new SetUserLocationCommand(currentLocation);
		viewCommands.beforeApply(setUserLocationCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setUserLocation(currentLocation);
		}

		viewCommands.afterApply(setUserLocationCommand);
	}

	@Override
	public void hideMarker(MapMarker marker) {
		HideMarkerCommand hideMarkerCommand = new HideMarkerCommand(marker);
		viewCommands.beforeApply(hideMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideMarker(marker);
		}

		viewCommands.afterApply(hideMarkerCommand);
	}

	@Override
	public void removeMarker(MapMarker marker) {
		RemoveMarkerCommand removeMarkerCommand = new RemoveMarkerCommand(marker);
		viewCommands.beforeApply(removeMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.removeMarker(marker);
		}

		viewCommands.afterApply(removeMarkerCommand);
	}

	@Override
	public void hideMarkers() {
		HideMarkersCommand hideMarkersCommand = new HideMarkersCommand();
		viewCommands.beforeApply(hideMarkersCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideMarkers();
		}

		viewCommands.afterApply(hideMarkersCommand);
	}

	@Override
	public void showLocation(Location location) {
		ShowLocationCommand showLocationCommand = new ShowLocationCommand(location);
		viewCommands.beforeApply(showLocationCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showLocation(location);
		}

		viewCommands.afterApply(showLocationCommand);
	}

	@Override
	public void showServiceNotSupported() {
		ShowServiceNotSupportedCommand showServiceNotSupportedCommand = new ShowServiceNotSupportedCommand();
		viewCommands.beforeApply(showServiceNotSupportedCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showServiceNotSupported();
		}

		viewCommands.afterApply(showServiceNotSupportedCommand);
	}

	@Override
	public void removeOverlayMap() {
		RemoveOverlayMapCommand removeOverlayMapCommand = new RemoveOverlayMapCommand();
		viewCommands.beforeApply(removeOverlayMapCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.removeOverlayMap();
		}

		viewCommands.afterApply(removeOverlayMapCommand);
	}

	@Override
	public void showDriver(DriverInfo driver, boolean needToAnimate) {
		ShowDriverCommand showDriverCommand = new ShowDriverCommand(driver, needToAnimate);
		viewCommands.beforeApply(showDriverCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showDriver(driver, needToAnimate);
		}

		viewCommands.afterApply(showDriverCommand);
	}

	@Override
	public void showDriversRoute(List<GeoPoint> gpsPositionList, float zoom) {
		ShowDriversRouteCommand showDriversRouteCommand = new ShowDriversRouteCommand(gpsPositionList, zoom);
		viewCommands.beforeApply(showDriversRouteCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showDriversRoute(gpsPositionList, zoom);
		}

		viewCommands.afterApply(showDriversRouteCommand);
	}

	@Override
	public void hideRoute() {
		HideRouteCommand hideRouteCommand = new HideRouteCommand();
		viewCommands.beforeApply(hideRouteCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hideRoute();
		}

		viewCommands.afterApply(hideRouteCommand);
	}

	@Override
	public void showCustomMarker(CustomMarkerModel customMarkerModel) {
		ShowCustomMarkerCommand showCustomMarkerCommand = new ShowCustomMarkerCommand(customMarkerModel);
		viewCommands.beforeApply(showCustomMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showCustomMarker(customMarkerModel);
		}

		viewCommands.afterApply(showCustomMarkerCommand);
	}

	@Override
	public void updateCustomMarker(CustomMarkerModel customMarkerModel) {
		UpdateCustomMarkerCommand updateCustomMarkerCommand = new UpdateCustomMarkerCommand(customMarkerModel);
		viewCommands.beforeApply(updateCustomMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.updateCustomMarker(customMarkerModel);
		}

		viewCommands.afterApply(updateCustomMarkerCommand);
	}

	@Override
	public void clearRoute() {
		ClearRouteCommand clearRouteCommand = new ClearRouteCommand();
		viewCommands.beforeApply(clearRouteCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.clearRoute();
		}

		viewCommands.afterApply(clearRouteCommand);
	}

	@Override
	public void resetMap() {
		ResetMapCommand resetMapCommand = new ResetMapCommand();
		viewCommands.beforeApply(resetMapCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.resetMap();
		}

		viewCommands.afterApply(resetMapCommand);
	}

	@Override
	public void setMarkersVisible(boolean isVisible) {
		SetMarkersVisibleCommand setMarkersVisibleCommand = new SetMarkersVisibleCommand(isVisible);
		viewCommands.beforeApply(setMarkersVisibleCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setMarkersVisible(isVisible);
		}

		viewCommands.afterApply(setMarkersVisibleCommand);
	}

	@Override
	public void setCurrentLocation(Location currentLocation) {
		SetCurrentLocationCommand setCurrentLocationCommand = new SetCurrentLocationCommand(currentLocation);
		viewCommands.beforeApply(setCurrentLocationCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.setCurrentLocation(currentLocation);
		}

		viewCommands.afterApply(setCurrentLocationCommand);
	}

	@Override
	public void refreshZoom() {
		RefreshZoomCommand refreshZoomCommand = new RefreshZoomCommand();
		viewCommands.beforeApply(refreshZoomCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.refreshZoom();
		}

		viewCommands.afterApply(refreshZoomCommand);
	}

	@Override
	public void showDriverAt(int color, float opacity, GeoPoint gpsPosition) {
		ShowDriverAtCommand showDriverAtCommand = new ShowDriverAtCommand(color, opacity, gpsPosition);
		viewCommands.beforeApply(showDriverAtCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showDriverAt(color, opacity, gpsPosition);
		}

		viewCommands.afterApply(showDriverAtCommand);
	}

	@Override
	public void showPickupPointMarker(MapMarker pickupPointMarker) {
		ShowPickupPointMarkerCommand showPickupPointMarkerCommand = new ShowPickupPointMarkerCommand(pickupPointMarker);
		viewCommands.beforeApply(showPickupPointMarkerCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showPickupPointMarker(pickupPointMarker);
		}

		viewCommands.afterApply(showPickupPointMarkerCommand);
	}

	@Override
	public void showPickupBubble(PickupPointBubble pickupPointBubble) {
		ShowPickupBubbleCommand showPickupBubbleCommand = new ShowPickupBubbleCommand(pickupPointBubble);
		viewCommands.beforeApply(showPickupBubbleCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.showPickupBubble(pickupPointBubble);
		}

		viewCommands.afterApply(showPickupBubbleCommand);
	}

	@Override
	public void updatePickupBubble(PickupPointBubble pickupPointBubble) {
		UpdatePickupBubbleCommand updatePickupBubbleCommand = new UpdatePickupBubbleCommand(pickupPointBubble);
		viewCommands.beforeApply(updatePickupBubbleCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.updatePickupBubble(pickupPointBubble);
		}

		viewCommands.afterApply(updatePickupBubbleCommand);
	}

	@Override
	public void removePickupBubble(PickupPointBubble pickupPointBubble) {
		RemovePickupBubbleCommand removePickupBubbleCommand = new RemovePickupBubbleCommand(pickupPointBubble);
		viewCommands.beforeApply(removePickupBubbleCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.removePickupBubble(pickupPointBubble);
		}

		viewCommands.afterApply(removePickupBubbleCommand);
	}

	@Override
	public void hidePickupBubble(PickupPointBubble pickupPointBubble) {
		HidePickupBubbleCommand hidePickupBubbleCommand = new HidePickupBubbleCommand(pickupPointBubble);
		viewCommands.beforeApply(hidePickupBubbleCommand);

		if (hasNotView()) {
			return;
		}

		for (OrderProcessingView view : views) {
			view.hidePickupBubble(pickupPointBubble);
		}

		viewCommands.afterApply(hidePickupBubbleCommand);
	}

	public class MoveCameraCommand extends ViewCommand<OrderProcessingView> {
		public final int zoom;
		public final float bearing;

		MoveCameraCommand(int zoom, float bearing) {
			super("moveCamera", AddToEndSingleStrategy.class);

			this.zoom = zoom;
			this.bearing = bearing;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.moveCamera(zoom, bearing);
		}
	}

	public class ShowPriceCommand extends ViewCommand<OrderProcessingView> {
		public final CostInfo costInfo;
		public final BigDecimal d;
		public final String s;

		ShowPriceCommand(CostInfo costInfo, BigDecimal d, String s) {
			super("showPrice", SkipStrategy.class);

			this.costInfo = costInfo;
			this.d = d;
			this.s = s;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showPrice(costInfo, d, s);
		}
	}

	public class SetOrderStatusCommand extends ViewCommand<OrderProcessingView> {
		public final OrderState orderStatus;
		public final String status;

		SetOrderStatusCommand(OrderState orderStatus, String status) {
			super("setOrderStatus", AddToEndSingleStrategy.class);

			this.orderStatus = orderStatus;
			this.status = status;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setOrderStatus(orderStatus, status);
		}
	}

	public class ShowTitleCommand extends ViewCommand<OrderProcessingView> {
		public final String clientName;

		ShowTitleCommand(String clientName) {
			super("showTitle", AddToEndSingleStrategy.class);

			this.clientName = clientName;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showTitle(clientName);
		}
	}

	public class ShowTariffNameCommand extends ViewCommand<OrderProcessingView> {
		public final String tariff;

		ShowTariffNameCommand(String tariff) {
			super("showTariffName", AddToEndSingleStrategy.class);

			this.tariff = tariff;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showTariffName(tariff);
		}
	}

	public class ShowToastCommand extends ViewCommand<OrderProcessingView> {
		public final String text;

		ShowToastCommand(String text) {
			super("showToast", SkipStrategy.class);

			this.text = text;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showToast(text);
		}
	}

	public class ShowAlertCommand extends ViewCommand<OrderProcessingView> {
		public final String text;

		ShowAlertCommand(String text) {
			super("showAlert", SkipStrategy.class);

			this.text = text;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showAlert(text);
		}
	}

	public class SetDriverCountCommand extends ViewCommand<OrderProcessingView> {
		public final int size;

		SetDriverCountCommand(int size) {
			super("setDriverCount", AddToEndSingleStrategy.class);

			this.size = size;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setDriverCount(size);
		}
	}

	public class SetCommentCommand extends ViewCommand<OrderProcessingView> {
		public final String comment;

		SetCommentCommand(String comment) {
			super("setComment", AddToEndSingleStrategy.class);

			this.comment = comment;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setComment(comment);
		}
	}

	public class HideConfirmButtonCommand extends ViewCommand<OrderProcessingView> {
		HideConfirmButtonCommand() {
			super("hideConfirmButton", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideConfirmButton();
		}
	}

	public class SetPickupTextCommand extends ViewCommand<OrderProcessingView> {
		public final String startAddress;

		SetPickupTextCommand(String startAddress) {
			super("setPickupText", AddToEndSingleStrategy.class);

			this.startAddress = startAddress;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setPickupText(startAddress);
		}
	}

	public class ShowMapCommand extends ViewCommand<OrderProcessingView> {
		ShowMapCommand() {
			super("showMap", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showMap();
		}
	}

	public class CloseScreenCommand extends ViewCommand<OrderProcessingView> {
		CloseScreenCommand() {
			super("closeScreen", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.closeScreen();
		}
	}

	public class ShowErrorCommand extends ViewCommand<OrderProcessingView> {
		ShowErrorCommand() {
			super("showError", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showError();
		}
	}

	public class SetOrderStateCommand extends ViewCommand<OrderProcessingView> {
		public final OrderState tripState;
		public final boolean isClient;

		SetOrderStateCommand(OrderState tripState, boolean isClient) {
			super("setOrderState", SkipStrategy.class);

			this.tripState = tripState;
			this.isClient = isClient;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setOrderState(tripState, isClient);
		}
	}

	public class ShowRouteCommand extends ViewCommand<OrderProcessingView> {
		public final OrderInfo orderInfo;

		ShowRouteCommand(OrderInfo orderInfo) {
			super("showRoute", AddToEndSingleStrategy.class);

			this.orderInfo = orderInfo;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showRoute(orderInfo);
		}
	}

	public class ShowSuccessCommand extends ViewCommand<OrderProcessingView> {
		public final String msg;

		ShowSuccessCommand(String msg) {
			super("showSuccess", SkipStrategy.class);

			this.msg = msg;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showSuccess(msg);
		}
	}

	public class ShowCancelDialogCommand extends ViewCommand<OrderProcessingView> {
		ShowCancelDialogCommand() {
			super("showCancelDialog", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showCancelDialog();
		}
	}

	public class ShowFixPriceButtonCommand extends ViewCommand<OrderProcessingView> {
		ShowFixPriceButtonCommand() {
			super("showFixPriceButton", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showFixPriceButton();
		}
	}

	public class ShowProgressCommand extends ViewCommand<OrderProcessingView> {
		ShowProgressCommand() {
			super("showProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showProgress();
		}
	}

	public class ShowConfirmButtonCommand extends ViewCommand<OrderProcessingView> {
		ShowConfirmButtonCommand() {
			super("showConfirmButton", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showConfirmButton();
		}
	}

	public class HideRouteSheetCommand extends ViewCommand<OrderProcessingView> {
		HideRouteSheetCommand() {
			super("hideRouteSheet", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideRouteSheet();
		}
	}

	public class ShowPhoneCommand extends ViewCommand<OrderProcessingView> {
		public final String phone;

		ShowPhoneCommand(String phone) {
			super("showPhone", AddToEndSingleStrategy.class);

			this.phone = phone;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showPhone(phone);
		}
	}

	public class ShowEstimateCommand extends ViewCommand<OrderProcessingView> {
		public final BigDecimal price;
		public final String s;

		ShowEstimateCommand(BigDecimal price, String s) {
			super("showEstimate", SkipStrategy.class);

			this.price = price;
			this.s = s;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showEstimate(price, s);
		}
	}

	public class HideRetryCommand extends ViewCommand<OrderProcessingView> {
		HideRetryCommand() {
			super("hideRetry", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideRetry();
		}
	}

	public class HideProgressCommand extends ViewCommand<OrderProcessingView> {
		HideProgressCommand() {
			super("hideProgress", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideProgress();
		}
	}

	public class SetButtonEnabledCommand extends ViewCommand<OrderProcessingView> {
		public final boolean enabled;

		SetButtonEnabledCommand(boolean enabled) {
			super("setButtonEnabled", AddToEndSingleStrategy.class);

			this.enabled = enabled;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setButtonEnabled(enabled);
		}
	}

	public class ShowLoaderCommand extends ViewCommand<OrderProcessingView> {
		ShowLoaderCommand() {
			super("showLoader", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showLoader();
		}
	}

	public class SetDestinationTextCommand extends ViewCommand<OrderProcessingView> {
		public final String address;

		SetDestinationTextCommand(String address) {
			super("setDestinationText", AddToEndSingleStrategy.class);

			this.address = address;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setDestinationText(address);
		}
	}

	public class ShowDriverNameCommand extends ViewCommand<OrderProcessingView> {
		public final String driverName;

		ShowDriverNameCommand(String driverName) {
			super("showDriverName", AddToEndSingleStrategy.class);

			this.driverName = driverName;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showDriverName(driverName);
		}
	}

	public class ShowDateCommand extends ViewCommand<OrderProcessingView> {
		public final String date;

		ShowDateCommand(String date) {
			super("showDate", AddToEndSingleStrategy.class);

			this.date = date;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showDate(date);
		}
	}

	public class SetLocaleCommand extends ViewCommand<OrderProcessingView> {
		public final Locale locale;

		SetLocaleCommand(Locale locale) {
			super("setLocale", SkipStrategy.class);

			this.locale = locale;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setLocale(locale);
		}
	}

	public class HideCallButtonCommand extends ViewCommand<OrderProcessingView> {
		HideCallButtonCommand() {
			super("hideCallButton", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideCallButton();
		}
	}

	public class ApplyOrderStateCommand extends ViewCommand<OrderProcessingView> {
		public final OrderState orderState;

		ApplyOrderStateCommand(OrderState orderState) {
			super("applyOrderState", AddToEndSingleStrategy.class);

			this.orderState = orderState;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.applyOrderState(orderState);
		}
	}

	public class ShowRetryCommand extends ViewCommand<OrderProcessingView> {
		ShowRetryCommand() {
			super("showRetry", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showRetry();
		}
	}

	public class ShowCarCountCommand extends ViewCommand<OrderProcessingView> {
		public final int driverCount;

		ShowCarCountCommand(int driverCount) {
			super("showCarCount", AddToEndSingleStrategy.class);

			this.driverCount = driverCount;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showCarCount(driverCount);
		}
	}

	public class ShowCarNameCommand extends ViewCommand<OrderProcessingView> {
		public final String carModel;

		ShowCarNameCommand(String carModel) {
			super("showCarName", AddToEndSingleStrategy.class);

			this.carModel = carModel;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showCarName(carModel);
		}
	}

	public class ShowCountCommand extends ViewCommand<OrderProcessingView> {
		public final int count;

		ShowCountCommand(int count) {
			super("showCount", AddToEndSingleStrategy.class);

			this.count = count;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showCount(count);
		}
	}

	public class ShowEmptyStateCommand extends ViewCommand<OrderProcessingView> {
		ShowEmptyStateCommand() {
			super("showEmptyState", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showEmptyState();
		}
	}

	public class HideMapCommand extends ViewCommand<OrderProcessingView> {
		HideMapCommand() {
			super("hideMap", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideMap();
		}
	}

	public class ShowDriverMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final DriverMarker marker;

		ShowDriverMarkerCommand(DriverMarker marker) {
			super("showDriverMarker", OneExecutionStateStrategy.class);

			this.marker = marker;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showDriverMarker(marker);
		}
	}

	public class AddMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final DriverMarker marker;

		AddMarkerCommand(DriverMarker marker) {
			super("addMarker", OneExecutionStateStrategy.class);

			this.marker = marker;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.addMarker(marker);
		}
	}

	public class ClearMarkersCommand extends ViewCommand<OrderProcessingView> {
		ClearMarkersCommand() {
			super("clearMarkers", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.clearMarkers();
		}
	}

	public class HideDriversCommand extends ViewCommand<OrderProcessingView> {
		HideDriversCommand() {
			super("hideDrivers", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideDrivers();
		}
	}

	public class ClearDriverMarkersCommand extends ViewCommand<OrderProcessingView> {
		ClearDriverMarkersCommand() {
			super("clearDriverMarkers", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.clearDriverMarkers();
		}
	}

	public class UpdateDriverPositionCommand extends ViewCommand<OrderProcessingView> {
		public final int id;
		public final GeoPoint position;

		UpdateDriverPositionCommand(int id, GeoPoint position) {
			super("updateDriverPosition", SkipStrategy.class);

			this.id = id;
			this.position = position;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.updateDriverPosition(id, position);
		}
	}

	public class ShowDistanceLineCommand extends ViewCommand<OrderProcessingView> {
		public final Location pinLocation;
		public final Location userLocation;
		public final double distance;

		ShowDistanceLineCommand(Location pinLocation, Location userLocation, double distance) {
			super("showDistanceLine", SkipStrategy.class);

			this.pinLocation = pinLocation;
			this.userLocation = userLocation;
			this.distance = distance;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showDistanceLine(pinLocation, userLocation, distance);
		}
	}

	public class MoveDriverMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final DriverMarker marker;

		MoveDriverMarkerCommand(DriverMarker marker) {
			super("moveDriverMarker", OneExecutionStateStrategy.class);

			this.marker = marker;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.moveDriverMarker(marker);
		}
	}

	public class RemoveDriverMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final DriverMarker marker;

		RemoveDriverMarkerCommand(DriverMarker marker) {
			super("removeDriverMarker", OneExecutionStateStrategy.class);

			this.marker = marker;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.removeDriverMarker(marker);
		}
	}

	public class ShowUserLocationCommand extends ViewCommand<OrderProcessingView> {
		public final Location location;

		ShowUserLocationCommand(Location location) {
			super("showUserLocation", OneExecutionStateStrategy.class);

			this.location = location;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showUserLocation(location);
		}
	}

	public class SetOverlayClickableCommand extends ViewCommand<OrderProcessingView> {
		public final boolean setClickable;

		SetOverlayClickableCommand(boolean setClickable) {
			super("setOverlayClickable", AddToEndSingleStrategy.class);

			this.setClickable = setClickable;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setOverlayClickable(setClickable);
		}
	}

	public class SelectMapCommand extends ViewCommand<OrderProcessingView> {
		public final String mapName;

		SelectMapCommand(String mapName) {
			super("selectMap", OneExecutionStateStrategy.class);

			this.mapName = mapName;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.selectMap(mapName);
		}
	}

	public class ShowPositionsCommand extends ViewCommand<OrderProcessingView> {
		public final List<GeoPoint> listGpsPosition;
		public final float zoom;

		ShowPositionsCommand(List<GeoPoint> listGpsPosition, float zoom) {
			super("showPositions", SkipStrategy.class);

			this.listGpsPosition = listGpsPosition;
			this.zoom = zoom;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showPositions(listGpsPosition, zoom);
		}
	}

	public class SelectMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final MapMarker marker;

		SelectMarkerCommand(MapMarker marker) {
			super("selectMarker", SkipStrategy.class);

			this.marker = marker;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.selectMarker(marker);
		}
	}

	public class SetRotationCommand extends ViewCommand<OrderProcessingView> {
		public final float rotation;

		SetRotationCommand(float rotation) {
			super("setRotation", SkipStrategy.class);

			this.rotation = rotation;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setRotation(rotation);
		}
	}

	public class SetZoomCommand extends ViewCommand<OrderProcessingView> {
		public final float zoom;

		SetZoomCommand(float zoom) {
			super("setZoom", OneExecutionStateStrategy.class);

			this.zoom = zoom;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setZoom(zoom);
		}
	}

	public class ShowMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final MapMarker marker;

		ShowMarkerCommand(MapMarker marker) {
			super("showMarker", SkipStrategy.class);

			this.marker = marker;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showMarker(marker);
		}
	}

	public class SetUserLocationCommand extends ViewCommand<OrderProcessingView> {
		public final Location currentLocation;

		SetUserLocationCommand(Location currentLocation) {
			super("setUserLocation", AddToEndSingleStrategy.class);

			this.currentLocation = currentLocation;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setUserLocation(currentLocation);
		}
	}

	public class HideMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final MapMarker marker;

		HideMarkerCommand(MapMarker marker) {
			super("hideMarker", SkipStrategy.class);

			this.marker = marker;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideMarker(marker);
		}
	}

	public class RemoveMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final MapMarker marker;

		RemoveMarkerCommand(MapMarker marker) {
			super("removeMarker", SkipStrategy.class);

			this.marker = marker;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.removeMarker(marker);
		}
	}

	public class HideMarkersCommand extends ViewCommand<OrderProcessingView> {
		HideMarkersCommand() {
			super("hideMarkers", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideMarkers();
		}
	}

	public class ShowLocationCommand extends ViewCommand<OrderProcessingView> {
		public final Location location;

		ShowLocationCommand(Location location) {
			super("showLocation", OneExecutionStateStrategy.class);

			this.location = location;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showLocation(location);
		}
	}

	public class ShowServiceNotSupportedCommand extends ViewCommand<OrderProcessingView> {
		ShowServiceNotSupportedCommand() {
			super("showServiceNotSupported", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showServiceNotSupported();
		}
	}

	public class RemoveOverlayMapCommand extends ViewCommand<OrderProcessingView> {
		RemoveOverlayMapCommand() {
			super("removeOverlayMap", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.removeOverlayMap();
		}
	}

	public class ShowDriverCommand extends ViewCommand<OrderProcessingView> {
		public final DriverInfo driver;
		public final boolean needToAnimate;

		ShowDriverCommand(DriverInfo driver, boolean needToAnimate) {
			super("showDriver", SkipStrategy.class);

			this.driver = driver;
			this.needToAnimate = needToAnimate;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showDriver(driver, needToAnimate);
		}
	}

	public class ShowDriversRouteCommand extends ViewCommand<OrderProcessingView> {
		public final List<GeoPoint> gpsPositionList;
		public final float zoom;

		ShowDriversRouteCommand(List<GeoPoint> gpsPositionList, float zoom) {
			super("showDriversRoute", SkipStrategy.class);

			this.gpsPositionList = gpsPositionList;
			this.zoom = zoom;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showDriversRoute(gpsPositionList, zoom);
		}
	}

	public class HideRouteCommand extends ViewCommand<OrderProcessingView> {
		HideRouteCommand() {
			super("hideRoute", SkipStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hideRoute();
		}
	}

	public class ShowCustomMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final CustomMarkerModel customMarkerModel;

		ShowCustomMarkerCommand(CustomMarkerModel customMarkerModel) {
			super("showCustomMarker", SkipStrategy.class);

			this.customMarkerModel = customMarkerModel;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showCustomMarker(customMarkerModel);
		}
	}

	public class UpdateCustomMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final CustomMarkerModel customMarkerModel;

		UpdateCustomMarkerCommand(CustomMarkerModel customMarkerModel) {
			super("updateCustomMarker", SkipStrategy.class);

			this.customMarkerModel = customMarkerModel;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.updateCustomMarker(customMarkerModel);
		}
	}

	public class ClearRouteCommand extends ViewCommand<OrderProcessingView> {
		ClearRouteCommand() {
			super("clearRoute", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.clearRoute();
		}
	}

	public class ResetMapCommand extends ViewCommand<OrderProcessingView> {
		ResetMapCommand() {
			super("resetMap", AddToEndSingleStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.resetMap();
		}
	}

	public class SetMarkersVisibleCommand extends ViewCommand<OrderProcessingView> {
		public final boolean isVisible;

		SetMarkersVisibleCommand(boolean isVisible) {
			super("setMarkersVisible", OneExecutionStateStrategy.class);

			this.isVisible = isVisible;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setMarkersVisible(isVisible);
		}
	}

	public class SetCurrentLocationCommand extends ViewCommand<OrderProcessingView> {
		public final Location currentLocation;

		SetCurrentLocationCommand(Location currentLocation) {
			super("setCurrentLocation", OneExecutionStateStrategy.class);

			this.currentLocation = currentLocation;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.setCurrentLocation(currentLocation);
		}
	}

	public class RefreshZoomCommand extends ViewCommand<OrderProcessingView> {
		RefreshZoomCommand() {
			super("refreshZoom", OneExecutionStateStrategy.class);
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.refreshZoom();
		}
	}

	public class ShowDriverAtCommand extends ViewCommand<OrderProcessingView> {
		public final int color;
		public final float opacity;
		public final GeoPoint gpsPosition;

		ShowDriverAtCommand(int color, float opacity, GeoPoint gpsPosition) {
			super("showDriverAt", SkipStrategy.class);

			this.color = color;
			this.opacity = opacity;
			this.gpsPosition = gpsPosition;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showDriverAt(color, opacity, gpsPosition);
		}
	}

	public class ShowPickupPointMarkerCommand extends ViewCommand<OrderProcessingView> {
		public final MapMarker pickupPointMarker;

		ShowPickupPointMarkerCommand(MapMarker pickupPointMarker) {
			super("showPickupPointMarker", SkipStrategy.class);

			this.pickupPointMarker = pickupPointMarker;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showPickupPointMarker(pickupPointMarker);
		}
	}

	public class ShowPickupBubbleCommand extends ViewCommand<OrderProcessingView> {
		public final PickupPointBubble pickupPointBubble;

		ShowPickupBubbleCommand(PickupPointBubble pickupPointBubble) {
			super("showPickupBubble", SkipStrategy.class);

			this.pickupPointBubble = pickupPointBubble;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.showPickupBubble(pickupPointBubble);
		}
	}

	public class UpdatePickupBubbleCommand extends ViewCommand<OrderProcessingView> {
		public final PickupPointBubble pickupPointBubble;

		UpdatePickupBubbleCommand(PickupPointBubble pickupPointBubble) {
			super("updatePickupBubble", SkipStrategy.class);

			this.pickupPointBubble = pickupPointBubble;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.updatePickupBubble(pickupPointBubble);
		}
	}

	public class RemovePickupBubbleCommand extends ViewCommand<OrderProcessingView> {
		public final PickupPointBubble pickupPointBubble;

		RemovePickupBubbleCommand(PickupPointBubble pickupPointBubble) {
			super("removePickupBubble", SkipStrategy.class);

			this.pickupPointBubble = pickupPointBubble;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.removePickupBubble(pickupPointBubble);
		}
	}

	public class HidePickupBubbleCommand extends ViewCommand<OrderProcessingView> {
		public final PickupPointBubble pickupPointBubble;

		HidePickupBubbleCommand(PickupPointBubble pickupPointBubble) {
			super("hidePickupBubble", SkipStrategy.class);

			this.pickupPointBubble = pickupPointBubble;
		}

		@Override
		public void apply(OrderProcessingView mvpView) {
			mvpView.hidePickupBubble(pickupPointBubble);
		}
	}
}
