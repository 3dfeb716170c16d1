/*
 * Extension functions turn network, database and geocoder models into the screens' models and
 * back, grouped as addresses, orders, loyalty and hitchhiking. Most are pure field copies. Address
 * descriptions are joined with ", " one way and split on it the other. A missing bill or total
 * falls back to the order's cost. Car models all go through one private converter. Several
 * functions delegate to AddressMappers, so shared conversions live in one place.
 */
package com.gartebex.models

import com.gartebex.domain.model.GeoPoint
import com.gartebex.domain.model.MarkerSelectionState
import com.gartebex.domain.model.PointInfo
import com.gartebex.models.local.AddressRequest
import com.gartebex.model.network.AddressDetails
import com.gartebex.model.network.AddressInfo
import com.gartebex.model.network.BonusList
import com.gartebex.model.network.CarNetworkModel
import com.gartebex.model.network.ChatPath
import com.gartebex.model.network.ClientTicket
import com.gartebex.model.network.DriverShortTicket
import com.gartebex.model.network.DriverTicket
import com.gartebex.model.network.FinishedOrderInfo
import com.gartebex.model.network.GeoRectangle
import com.gartebex.model.network.HistoryTicket
import com.gartebex.model.network.HitchhikeAddress
import com.gartebex.model.network.HitchhikeOrderResult
import com.gartebex.model.network.LoyaltyProgram
import com.gartebex.model.network.OrderHistoryAddress
import com.gartebex.model.network.OrderInfo2
import com.gartebex.model.network.OrderOption
import com.gartebex.model.network.OrderShort
import com.gartebex.model.network.PickupPoint
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.AddressItem
import com.gartebex.models.ui.Bonuses
import com.gartebex.models.ui.CarInfo
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.CostInfo
import com.gartebex.models.ui.FavoriteAddress
import com.gartebex.models.ui.HitchhikeOrder
import com.gartebex.models.ui.OrderInfo
import com.gartebex.models.ui.ServiceOption
import com.gartebex.models.ui.ShortOrderInfo
import android.location.Address as AndroidAddress
import com.gartebex.model.network.GeoPoint as NetworkGeoPoint
import com.gartebex.models.ui.ChatPath as UiChatPath
import com.gartebex.models.ui.ClientTicket as UiClientTicket
import com.gartebex.models.ui.DriverShortTicket as UiDriverShortTicket
import com.gartebex.models.ui.DriverTicket as UiDriverTicket
import com.gartebex.models.ui.HistoryTicket as UiHistoryTicket
import com.gartebex.models.ui.LoyaltyProgram as UiLoyaltyProgram
import com.gartebex.models.ui.OrderInfo2 as UiOrderInfo2
import com.gartebex.models.ui.OrderOption as UiOrderOption

// Addresses

/** A geocoder result; with no street line the address is named [pointToMapsText]. */
fun AndroidAddress.toAddress(pointToMapsText: String): Address2 = Address2(
    listOfNotNull(thoroughfare, subThoroughfare).joinToString(", ").ifEmpty { featureName ?: pointToMapsText },
    listOfNotNull(locality, adminArea).joinToString(", "),
    locality,
    GeoPoint(latitude, longitude)
)

/**
 * Delegates to AddressMappers.toAddress: the name is the street line, the description is the
 * parents joined, and the city is the first parent.
 */
fun AddressDetails.toUiModel(): Address2 = AddressMappers.toAddress(this)

/**
 * Rebuilds parents by splitting the description on ", ": "A, B" gives [A, B], an empty description
 * gives none. The city field is not passed, so mapping back through toAddress makes "A" the city.
 * The third argument is null.
 */
fun Address2.toAddressDetails(): AddressDetails = AddressDetails(
    name,
    description.split(", ").filter { it.isNotEmpty() },
    null,
    position?.let { NetworkGeoPoint(it.latitude, it.longitude) }
)

/**
 * Takes the city straight from the network model, unlike AddressDetails where it is the first
 * parent; a null description becomes empty.
 */
fun AddressInfo.toUiModel(): Address2 =
    Address2(name, description.orEmpty(), city, location?.let { GeoPoint(it.lat, it.lng) })

/**
 * Copies the door details onto the route stop; the ClientAddress id is not carried.
 */
fun ClientAddress.toOrderHistoryAddress(): OrderHistoryAddress = OrderHistoryAddress(
    AddressInfo(address.name, address.description, address.city, address.position?.let { NetworkGeoPoint(it.latitude, it.longitude) }),
    details.entrance,
    details.flat,
    details.comment
)

/** A saved address named with the client's own name for it. */
fun AddressRequest.toAddressWithMyAddressName(): Address2 = AddressMappers.toAddress(address).apply { name = this@toAddressWithMyAddressName.name.orEmpty() }

/** A saved address: the row id stays on the favourite, the pickup point on its address. */
fun AddressRequest.toUiModel(): FavoriteAddress = FavoriteAddress(
    id,
    name.orEmpty(),
    ClientAddress(AddressMappers.toAddress(address), pickupPointId, ClientAddress.AddressDetails(numberFrontDoor, numberFlat, comment))
)

/** The point's info is tied to the marker of the point's id. */
fun PickupPoint.toUiModel(): MarkerSelectionState =
    MarkerSelectionState(AddressMappers.toClientAddress(address), info?.let { PointInfo(it.title, it.subtitle, id) }, isSelected)

// Orders

fun OrderOption.toOrderOption(): UiOrderOption = UiOrderOption(id, name, selected, price, valueType)

/**
 * The UI model's isChecked and value become selected and price, the reverse of toOrderOption.
 */
fun UiOrderOption.toOrderOptionEntity(): OrderOption = OrderOption(id, name, isChecked, value, valueType)

/**
 * Maps a tariff to a service option, converting each of its options with toOrderOption.
 */
fun GeoRectangle.toServiceOption(): ServiceOption =
    ServiceOption(id, name, description, options.map { it.toOrderOption() })

/**
 * The reverse of toServiceOption, so a round trip keeps id, name, description and options.
 */
fun ServiceOption.toServiceOptionEntity(): GeoRectangle =
    GeoRectangle(id, name, description, options.map { it.toOrderOptionEntity() })

/**
 * Used for orders, short orders and driver tickets; the display name travels along and orderId
 * keeps its default of 0.
 */
private fun CarNetworkModel.toCarInfo(): CarInfo = CarInfo(brand, model, color, regNum, name)

/**
 * Route stops get no pickup point id, since the ClientAddress id stays null here. With no check
 * the bill has no lines, and with no total it comes to the cost: cost 12000 with a null total
 * gives Check(empty, 12000).
 */
fun OrderInfo2.toUiModel(): OrderInfo = OrderInfo(
    id,
    status,
    route.map { ClientAddress(it.address.toUiModel(), details = ClientAddress.AddressDetails(it.entrance, it.flat, it.comment)) },
    CostInfo(cost, fixedCost),
    OrderInfo.Check((check ?: emptyList()).map { OrderInfo.Check.Item(it.title, it.cost) }, total ?: cost),
    car?.toCarInfo(),
    preOrderTime,
    driverPhone,
    dispatcherPhone,
    usedBonuses,
    paymentMethod?.let { AddressMappers.toPaymentMethodModel(it) },
    comment,
    costChangeStep,
    prolongable,
    options.map { it.toOrderOption() }
)

/**
 * Keeps only the sum and the bonuses of a finished order.
 */
fun FinishedOrderInfo.toUiModel(): UiOrderInfo2 = UiOrderInfo2(sum, bonuses)

/**
 * Each route string becomes one Stop; the car stays null when the order has none.
 */
fun OrderShort.toUiModel(): ShortOrderInfo =
    ShortOrderInfo(id, stateId, route.map { ShortOrderInfo.Stop(it) }, orderTime, car?.toCarInfo())

/**
 * Copies the chat path string unchanged.
 */
fun ChatPath.toUiModel(): UiChatPath = UiChatPath(path)

// Loyalty

fun BonusList.toUiModel(): Bonuses = Bonuses(balance, maxPayment)

/**
 * Copies the five loyalty fields in order; null values pass through.
 */
fun LoyaltyProgram.toUiModel(): UiLoyaltyProgram =
    UiLoyaltyProgram(lpType, bonusBalance, bonusPoints, referralCode, shareMessage)

// Hitchhiking

fun HitchhikeAddress.toUiModel(): AddressItem = AddressItem(id, name, parentName)

/**
 * Keeps only the id of the posted ticket.
 */
fun HitchhikeOrderResult.toUiModel(): HitchhikeOrder = HitchhikeOrder(id)

/**
 * The same fields as HistoryTicket, plus type, the list of what is carried.
 */
fun ClientTicket.toUiModel(): UiClientTicket =
    UiClientTicket(id, originAddress, destinationAddress, date, price, comment, tags, type)

/**
 * Like ClientTicket, but with no type list.
 */
fun HistoryTicket.toUiModel(): UiHistoryTicket =
    UiHistoryTicket(id, originAddress, destinationAddress, date, price, comment, tags)

/**
 * The car is not nullable here and goes through toCarInfo directly.
 */
fun DriverShortTicket.toUiModel(): UiDriverShortTicket =
    UiDriverShortTicket(id, driverId, origin, destination, time, car.toCarInfo(), price, tags)

/**
 * The driver's name, rating and phone go into a nested Driver; the ticket's id is not carried.
 */
fun DriverTicket.toUiModel(): UiDriverTicket = UiDriverTicket(
    origin, destination, date, price, comment, tags,
    UiDriverTicket.Driver(driver.name, driver.rating, driver.phone),
    car.toCarInfo()
)
