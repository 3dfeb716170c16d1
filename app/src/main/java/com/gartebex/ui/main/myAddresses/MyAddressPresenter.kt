/*
 * Drives the saved-addresses screen. On each view attach it subscribes to the saved address list,
 * and it keeps the last tapped address in selectedAddress for the action menu. Every menu action
 * reads that address. Edit opens its details, and delete removes it through MyAddressesUseCase and
 * then from the list. Departure stores it as the home address and requests the service before
 * choosing the next screen. Destination caches it as the work address and picks the next screen
 * from the cached service kind.
 */
package com.gartebex.ui.main.myAddresses

import com.gartebex.models.AddressMappers
import com.gartebex.models.toServiceOptionEntity
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.models.ui.ServiceModel as ServiceInfo
import com.gartebex.models.ui.ServiceKind as ServiceType
import com.gartebex.domain.repository.MyAddressesUseCase
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.repository.impl.GeocodingAddressResolver
import com.gartebex.repository.impl.ServiceRepositoryImpl
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.AddressDepartureScreen
import com.gartebex.ui.navigation.AddressDestinationScreen
import com.gartebex.ui.navigation.GeocodingScreenData
import com.gartebex.ui.navigation.MyAddressDetailsScreen
import com.gartebex.ui.navigation.MyAddressGeocodingScreen
import com.gartebex.ui.navigation.OrderCreationScreen
import com.gartebex.util.ViewUtils
import ru.terrakok.cicerone.Router
import ru.terrakok.cicerone.android.support.SupportAppScreen
import moxy.InjectViewState

@InjectViewState
class MyAddressPresenter(private val router: Router,
                         private val myAddressesUseCase: MyAddressesUseCase,
                         private val locationUseCase: GeocodingAddressResolver,
                         private val orderUseCase: UserSessionStore,
                         private val serviceUseCase: ServiceUseCase) : BasePresenter<MyAddressView>()
{
	private var selectedAddress: FavoriteAddress? = null

	companion object
	{
		// region Service Payment
		private fun handleServiceResponse(presenter: MyAddressPresenter, response: ServiceInfo)
		{
			// For kind "stub" only the response message is shown (empty text if none), and no
			// navigation happens.
			if (response.kind == "stub")
			{
				presenter.viewState.showMessage(response.message ?: "")
			}
			else
			{
				// Only the first settings entry is stored; a null or empty list stores null.
				presenter.orderUseCase
						.setSettings(response.settingsList?.firstOrNull()?.toServiceOptionEntity())
				presenter.run {
					val type = response.config?.type
					// SIMPLE goes straight to order creation. Any other or missing type opens
					// destination selection, with the flag true only for ADVANCED.
					val destinationScreen: SupportAppScreen = if (type == ServiceType.SIMPLE)
					{
						OrderCreationScreen("myAddressFragment")
					}
					else
					{
						AddressDestinationScreen(GeocodingScreenData(
								"addressDestinationFragment",
								"myAddressFragment",
								type == ServiceType.ADVANCED))
					}

					ViewUtils.navigateTo(router, destinationScreen) { viewState.showEmptyState() }
				}
			}
		}
		//endregion

		private fun onAddressDeleted(presenter: MyAddressPresenter)
		{
			// Removes the row using the id of the address selected at completion time and closes
			// the sheet; with no selection nothing happens.
			if (presenter.selectedAddress != null)
			{
				presenter.viewState.removeAddress(presenter.selectedAddress!!.id)
				presenter.viewState.showEmptyState()
			}
		}
	}

	override fun attachView(view: MyAddressView?)
	{
		super.attachView(view)

		// Subscribes again on every attach, so the list reloads each time the view returns.
		subscribe(myAddressesUseCase.getMyAddresses(),
				AddressesListConsumer(this),
				ThrowableLogger)
	}

	fun openAddressGeocoding()
	{
		router.navigateTo(MyAddressGeocodingScreen(GeocodingScreenData(
				"myAddressGeocodingFragment",
				"myAddressFragment")))
	}

	fun goBack()
	{
		router.exit()
	}

	fun deleteSelectedAddress()
	{
		// With no selection, no request is sent.
		selectedAddress?.also {
			val addressId = it.id
			subscribe(myAddressesUseCase.deleteMyAddress(addressId),
					{ onAddressDeleted(this) },
					DeleteErrorLogger)
		}
	}

	fun openAddressDetails()
	{
		// The sheet is closed even when no address is selected.
		viewState.showEmptyState()
		if (selectedAddress != null)
		{
			router.navigateTo(MyAddressDetailsScreen(selectedAddress!!))
		}
	}

	fun onAddressSelected(address: FavoriteAddress)
	{
		selectedAddress = address
		// A blank name falls back to the address title, e.g. name "" with title "Main St 5" gives
		// the heading "Main St 5".
		val name = (if (address.name.isBlank()) address.details.address.title else address.name)
		// The else branch runs only when the description is empty, so the subtitle equals the
		// description in every case.
		if (!(address.details.address.description.isEmpty() && address.name.isBlank()))
		{
			viewState.showAlert(name, address.details.address.description)
		}
		else
		{
			viewState.showAlert(name, "")
		}
	}

	fun selectDeparture()
	{
		val clientAddressDto = selectedAddress?.details ?: return

		clientAddressDto.also {
			// Without a position, the current location is left unchanged.
			it.address.position?.also { latLongDto ->
				val clientLatLong = AddressMappers.toLocation(latLongDto)
				locationUseCase.setCurrentLocation(clientLatLong)
			}

			orderUseCase.clearTariff()
			orderUseCase.setHomeAddress(it)

			// Casts to the implementation to reach requestServiceWithPayment; the reply picks the
			// next screen in handleServiceResponse.
			subscribe((serviceUseCase as ServiceRepositoryImpl).requestServiceWithPayment(),
					{ service -> handleServiceResponse(this, service) },
					ServiceErrorLogger)
		}
	}

	@Suppress("ReplaceSingleLineLet")
	fun selectDestination()
	{
		val clientAddressDto = selectedAddress?.details ?: return

		// Clears the tariff, runs onAppStart, then caches the address as the work address, in that
		// order.
		orderUseCase.run {
			clearTariff()
			onAppStart()
			clientAddressDto.let { setWorkAddressCache(it) }
		}

		// Reads the cached serviceKind without a request. "stub" goes to order creation, and
		// anything else asks for the departure with the flag false.
		val nextScreen: SupportAppScreen = if ((serviceUseCase as ServiceRepositoryImpl).serviceKind
						== "stub")
			OrderCreationScreen("myAddressFragment")
		else
			AddressDepartureScreen(GeocodingScreenData(
					"addressDepartureFragment",
					"myAddressFragment",
					false))

		ViewUtils.navigateTo(router, nextScreen) { viewState.showEmptyState() }
	}
}
