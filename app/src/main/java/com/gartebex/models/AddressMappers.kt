/*
 * Converts address, payment method, location, driver, estimation and service models between
 * network, preference and UI types as stateless functions on one object. Most are plain field
 * copies. The extension mappers in Mappers call toAddress, toClientAddress and
 * toPaymentMethodModel, so each shared conversion lives here once. toServiceModel in turn calls
 * back into Mappers' GeoRectangle.toServiceOption for each tariff.
 */
package com.gartebex.models

import android.location.Location
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.model.DriverInfo
import com.gartebex.model.AppModels
import com.gartebex.domain.model.GeoPoint
import com.gartebex.model.network.AddressDetails
import com.gartebex.model.network.EstimationResult
import com.gartebex.model.network.NearestDriver
import com.gartebex.model.network.OrderHolder
import com.gartebex.model.network.PaymentMethodNetworkModel
import com.gartebex.model.network.RouteStop
import com.gartebex.models.preferences.PaymentMethodPreferenceModel
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.EstimateOrder
import com.gartebex.models.ui.EstimationModel
import com.gartebex.models.ui.ServiceKind
import com.gartebex.models.ui.ServiceModel

/** Maps between network, preference and UI models; Java calls it through the static methods. */
object AddressMappers {

    /** The street line stays the name, the places it lies in become the rest of the address. */
    @JvmStatic
    fun toAddress(address: AddressDetails): Address2 = Address2(
        address.address,
        address.parents.joinToString(", "),
        address.parents.firstOrNull(),
        address.location?.let { GeoPoint(it.lat, it.lng) }
    )

    /**
     * The address's own id becomes the ClientAddress id that ties it to a pickup point; the door
     * details stay at their empty defaults.
     */
    @JvmStatic
    fun toClientAddress(address: AddressDetails): ClientAddress = ClientAddress(toAddress(address), address.id)

    /**
     * Builds the UI payment method whose class and resources depend on the network kind.
     */
    @JvmStatic
    fun toPaymentMethodModel(paymentMethod: PaymentMethodNetworkModel): AppModels.PaymentMethod =
        with(paymentMethod) {
            // Only the kinds listed get their own class; any other, such as contractor, falls to
            // TextPaymentMethod with the generic icon. Only cash keeps a null name; every other
            // branch turns a null name into an empty string.
            when (kind) {
                "cash" -> AppModels.Cash(kind, id, name, details)
                "credit_card" -> AppModels.CardPaymentMethod(id, name.orEmpty(), details)
                "debt" -> AppModels.DebtPaymentMethod(id, name.orEmpty(), details)
                "personal_account" -> AppModels.ResourcePaymentMethod(
                    kind, id, R.string.payment_method_personal_account, name.orEmpty(), R.drawable.ic_payment_personal_account
                )
                else -> AppModels.TextPaymentMethod(kind, id, name.orEmpty(), R.drawable.ic_payment_other)
            }
        }

    /**
     * Copies the four fields straight across; the kind is not checked.
     */
    @JvmStatic
    fun toNetworkModel(paymentMethod: PaymentMethodPreferenceModel): PaymentMethodNetworkModel =
        PaymentMethodNetworkModel(paymentMethod.kind, paymentMethod.id, paymentMethod.name, paymentMethod.details)

    /**
     * The provider name is empty and only latitude and longitude are set, so every other Location
     * field keeps its default.
     */
    @JvmStatic
    fun toLocation(point: GeoPoint): Location = Location("").apply {
        latitude = point.latitude
        longitude = point.longitude
    }

    /**
     * Keeps latitude before longitude, the order RouteStop declares.
     */
    @JvmStatic
    fun toRouteStop(point: GeoPoint): RouteStop = RouteStop(point.latitude, point.longitude)

    /**
     * Carries the driver's id, position and heading angle across unchanged.
     */
    @JvmStatic
    fun toUiModel(driver: NearestDriver): DriverInfo =
        DriverInfo(driver.id, GeoPoint(driver.location.lat, driver.location.lng), driver.angle)

    /** The route comes as [lng, lat] pairs. */
    @JvmStatic
    fun toUiModel(estimations: EstimationResult): EstimationModel = EstimationModel(
        estimations.estimations.associate { it.tariffId to EstimateOrder(it.tariffId, it.cost, it.arrivalTime) },
        estimations.route.orEmpty().map { GeoPoint(it[1], it[0]) }
    )

    /**
     * Only the kind "advanced" gives ADVANCED; null, "simple" or any other value gives SIMPLE.
     */
    @JvmStatic
    fun toServiceKind(order: OrderHolder.Order): ServiceModel.Config =
        ServiceModel.Config(if (order.kind == "advanced") ServiceKind.ADVANCED else ServiceKind.SIMPLE)

    /**
     * Tariffs and config stay null when the service sends none; an order, when present, gets its
     * config through toServiceKind.
     */
    @JvmStatic
    fun toServiceModel(service: OrderHolder): ServiceModel = ServiceModel(
        service.kind,
        service.description,
        service.tariffs?.map { it.toServiceOption() },
        service.order?.let { toServiceKind(it) }
    )
}
