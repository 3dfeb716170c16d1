/*
 * Exposes the backend's registration, order, hitchhike, loyalty, card, ticket and lookup endpoints
 * as RxJava Single or Completable streams, adding one reverse-geocoding lookup through Android's
 * Geocoder. The constructor uses its Context only to build the Geocoder and to read the
 * point_to_maps string once. Both are kept in fields and reused by reverseGeocode. Several
 * Completable endpoints are turned into Single<Boolean> with toSingle { true }, so callers get a
 * value on success and an error otherwise. Apart from those two fields no state is held, and the
 * methods can be called in any order.
 */
package com.gartebex.data.repositories.dataSourceImpl

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.data.network.GarteBexApi
import com.gartebex.model.AppModels
import com.gartebex.models.toAddress
import com.gartebex.models.toOrderHistoryAddress
import com.gartebex.model.network.ChatPath
import com.gartebex.model.network.ClientTicket
import com.gartebex.model.network.CreditCardRequest
import com.gartebex.model.network.CreditCardResult
import com.gartebex.model.network.AddressDetails
import com.gartebex.model.network.BonusList
import com.gartebex.model.network.Country
import com.gartebex.model.network.DriverShortTicket
import com.gartebex.model.network.DriverTicket
import com.gartebex.model.network.EstimationParams
import com.gartebex.model.network.EstimationResult
import com.gartebex.model.network.FcmTokenRequest
import com.gartebex.model.network.FeedbackRequest
import com.gartebex.model.network.FinishedOrderInfo
import com.gartebex.model.network.HistoryTicket
import com.gartebex.model.network.HitchhikeAddress
import com.gartebex.model.network.HitchhikeOrderParams
import com.gartebex.model.network.HitchhikeOrderResult
import com.gartebex.model.network.HitchhikeStatus
import com.gartebex.model.network.LineInfo
import com.gartebex.model.network.LoyaltyDayStat
import com.gartebex.model.network.LoyaltyProgram
import com.gartebex.model.network.LoyaltyTransaction
import com.gartebex.model.network.NearestDriver
import com.gartebex.model.network.NearestDriversParams
import com.gartebex.model.network.OptionIdsRequest
import com.gartebex.model.network.OrderCommentsRequest
import com.gartebex.model.network.OrderCreated
import com.gartebex.model.network.OrderHistoryAddress
import com.gartebex.model.network.OrderHolder
import com.gartebex.model.network.OrderInfo2
import com.gartebex.model.network.OrderParams
import com.gartebex.model.network.OrderShort
import com.gartebex.model.network.ParamsServiceBodyNetworkModel
import com.gartebex.model.network.PaymentMethodEdit
import com.gartebex.model.network.PickupPoint
import com.gartebex.model.network.PromoValueRequest
import com.gartebex.model.network.ProlongationRequest
import com.gartebex.model.network.ReferralRequest
import com.gartebex.model.network.RegistrationPhoneRequest
import com.gartebex.model.network.RegistrationPhoneResult
import com.gartebex.model.network.RegistrationResult
import com.gartebex.model.network.RouteUpdateRequest
import com.gartebex.model.network.SubmissionDetailsRequest
import com.gartebex.models.ui.CategoryModel
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.DriverTicketsRequest
import com.gartebex.models.ui.FeedbackParams
import com.gartebex.models.ui.FirstScreenInfo
import com.gartebex.domain.model.MapRectangle
import com.gartebex.models.ui.Address2
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

/**
 * Mostly thin pass-through to GarteBexApi. Only some calls map network models to app or UI models,
 * and reverseGeocode is the one synchronous, non-Rx call.
 */
class GarteBexRemoteDataSource(context: Context, private val api: GarteBexApi) {

    /**
     * Created once from the constructor's Context and used only by reverseGeocode. It is held for
     * the whole life of this object, so every lookup shares one Geocoder instance.
     */
    private val geocoder = Geocoder(context)
    /**
     * Resolved once at construction, so a later locale change is not reflected here or in
     * getPointToMapsText.
     */
    private val pointToMapsText = context.getString(R.string.point_to_maps)


    /**
     * The conversion runs only on a successful emission. An error from the api skips the map and
     * reaches the subscriber unchanged.
     */
    fun getFirstScreenInfo(): Single<FirstScreenInfo> = api.getFirstScreenInfo().map { it.toUiModel() }

    /**
     * Both nullable arguments are forwarded as they are. This layer gives no default for a null
     * date or offset.
     */
    fun getHistoryTickets(
        untilDate: Long?,
        offset: Int?
    ): Single<List<HistoryTicket>> = api.getHistoryTickets(untilDate, offset)

    fun getHitchhikeAddresses(
        pattern: String,
        nearId: Long?,
        nearPoint: Int
    ): Single<ArrayList<HitchhikeAddress>> {
        // Only an empty pattern becomes null. A whitespace-only pattern is still sent as text.
        val s = if (pattern.isEmpty()) null else pattern
        return api.getHitchhikeAddresses(s, nearId, nearPoint)
    }

    fun getHitchhikeStatus(): Single<HitchhikeStatus> =
        api.getHitchhikeStatus()

    fun getLines(idCity: Long): Single<LineInfo> =
        api.getLines(idCity)

    fun getLoyaltyProgram(): Single<LoyaltyProgram> =
        api.getLoyaltyProgram()

    /**
     * Copies the network list into a new ArrayList to fit the declared return type. Element order
     * is kept, and an empty response gives an empty ArrayList.
     */
    fun getLoyaltyProgramByDay(): Single<ArrayList<LoyaltyDayStat>> =
        api.getLoyaltyProgramByDay().map { networkResultDayStatList -> ArrayList(networkResultDayStatList) }

    /**
     * A null untilTime is passed straight through. The result is copied into an ArrayList in the
     * same way as getLoyaltyProgramByDay.
     */
    fun getLoyaltyProgramDetailedTransactions(
        untilTime: Long?
    ): Single<ArrayList<LoyaltyTransaction>> =
        api.getLoyaltyProgramDetailedTransactions(untilTime).map { networkTransactions -> ArrayList(networkTransactions) }

    fun getNearestDrivers(params: NearestDriversParams): Single<List<NearestDriver>> =
        api.getNearestDrivers(params)

    fun getOrderHistoryAddresses(): Single<List<OrderHistoryAddress>> {
        return api.getOrderHistoryAddresses()
    }

    fun getOrderInfo(orderId: Long): Single<OrderInfo2> {
        return api.getOrderInfo(orderId)
    }

    fun getOrderInfoFinished(orderId: Long): Single<FinishedOrderInfo> {
        return api.getOrderInfoFinished(orderId)
    }

    /**
     * Unlike getHistoryTickets, the offset here is required, and only fromDate may be null.
     */
    fun getOrderHistory(
        fromDate: Long?,
        offset: Int
    ): Single<List<OrderShort>> {
        return api.getOrderHistory(fromDate, offset)
    }

    fun getPaymentMethods(): Single<List<AppModels.PaymentMethod>> {
        // Each entry is converted one-to-one, so an empty list stays empty.
        return api.getPaymentMethod().map { list -> list.map { it.toTypePaymentMethod() } }
    }

    /**
     * The network model becomes an AppModels.PersonalAccountModel through toPersonalAccount on
     * each successful emission.
     */
    fun getPersonalAccount(): Single<AppModels.PersonalAccountModel> =
        api.getPersonalAccount().map { it.toPersonalAccount() }

    /**
     * Splits the rectangle into four separate query values in the order min latitude, min
     * longitude, max latitude, max longitude. Swapping any pair would send a different area to the
     * api.
     */
    fun getPickupPoints(mapRectangle: MapRectangle): Single<List<PickupPoint>> =
        api.getPickupPoints(
            mapRectangle.minLat,
            mapRectangle.minLng,
            mapRectangle.maxLat,
            mapRectangle.maxLng
        )

    fun getServerTime(): Single<String> {
        return api.getServerTime()
    }

    fun getService(params: ParamsServiceBodyNetworkModel): Single<OrderHolder> {
        return api.getService(params)
    }

    fun getShortOrders(): Single<List<OrderShort>> {
        return api.getShortOrders()
    }

    /**
     * The completion of the api call becomes true, and an error stays an error. Subscribers
     * therefore never receive false.
     */
    fun isOkStatusWait(orderId: Long): Single<Boolean> =
        api.isOkStatusWait(orderId).toSingle { true }

    fun payForDebt(orderId: Long): Completable {
        return api.payForDebt(orderId)
    }

    fun registrationConfirm(idQueue: Long, codeFromSms: String): Single<RegistrationResult> =
        api.registrationConfirm(idQueue, codeFromSms)

    /**
     * The referral code is wrapped in a ReferralRequest body instead of being sent as a bare
     * argument.
     */
    fun registrationLoyaltyProgram(referralCode: String): Completable =
        api.registrationLoyaltyProgram(ReferralRequest(referralCode))

    /**
     * The request constructor takes confirmationType before the phone number. Both are Strings, so
     * swapping them would still compile. countryId is passed by name and may be null.
     */
    fun registrationPhone(
        clientPhoneNumber: String,
        confirmationType: String,
        countryId: String?
    ): Single<RegistrationPhoneResult> =
        api.registrationPhone(
            RegistrationPhoneRequest(confirmationType, clientPhoneNumber, countryId = countryId)
        )

    fun registrationReSubmit(idQueue: Long, confirmationType: String): Completable =
        api.registrationReSubmit(idQueue, confirmationType)

    fun requestDriverCall(id: Long): Completable =
        api.requestDriverCall(id)

    /**
     * The api result is converted with toUiModel, so the caller gets a CategoryModel rather than
     * the network type.
     */
    fun activatePromoCode(promoValueNetworkModel: PromoValueRequest): Single<CategoryModel> =
        api.activatePromoCode(promoValueNetworkModel).map { it.toUiModel() }

    fun searchAddresses(searchLine: String): Single<List<AddressDetails>> {
        return api.searchAddresses(searchLine)
    }

    /**
     * No card data goes through this call; the request is built with its defaults only.
     */
    fun addCreditCard(): Single<CreditCardResult> =
        api.addCreditCard(CreditCardRequest())

    /**
     * FeedbackParams is unpacked into a FeedbackRequest in the order rate, comment, suggestionIds.
     * idQueue goes separately as the first api argument.
     */
    fun sendFeedback(idQueue: Long, feedback: FeedbackParams): Completable =
        api.sendFeedback(idQueue, FeedbackRequest(feedback.rate, feedback.comment, feedback.suggestionIds))

    fun findDispatcherCall(phoneNumber: String): Completable =
        api.findDispatcherCall(phoneNumber)

    fun sendMyLocation(orderId: Long): Completable {
        return api.sendMyLocation(orderId)
    }

    /**
     * Emits true only on success; a failure is an error, not false.
     */
    fun cancelOrder(orderId: Long): Single<Boolean> {
        return api.cancelOrder(orderId)
            .toSingle { true }
    }

    /**
     * The token is wrapped in an FcmTokenRequest body. The Completable only signals whether the
     * upload finished.
     */
    fun sendSavedTokenToServer(fcmToken: String): Completable =
        api.sendSavedTokenToServer(FcmTokenRequest(fcmToken))

    fun createHitchhikeOrder(params: HitchhikeOrderParams): Single<HitchhikeOrderResult> {
        return api.createHitchhikeOrder(params)
    }

    /**
     * The amount is forwarded as a BigDecimal, with no rounding or scale change at this layer.
     */
    fun setFixedPrice(orderId: Long, fixAmount: BigDecimal): Completable {
        return api.setFixedPrice(orderId, fixAmount)
    }

    fun createOrder(params: OrderParams): Single<OrderCreated> {
        return api.createOrder(params)
    }

    /**
     * The minutes value is wrapped in a ProlongationRequest. As with the other toSingle { true }
     * calls, true is the only value emitted.
     */
    fun setProlongation(orderId: Long, minutes: Int): Single<Boolean> =
        api.setProlongation(orderId, ProlongationRequest(minutes)).toSingle { true }

    fun deleteCard(cardId: Long): Completable =
        api.deleteCard(cardId)

    /**
     * Each ClientAddress is converted with toOrderHistoryAddress in list order, so the route's
     * stop order is the list's order. An empty list sends a RouteUpdateRequest with no addresses.
     */
    fun updateRoute(orderId: Long, addresses: List<ClientAddress>): Completable =
        api.updateRoute(orderId, RouteUpdateRequest(addresses.map { it.toOrderHistoryAddress() }))

    fun deleteHistoryOrder(orderId: Long): Completable =
        api.deleteHistoryOrder(orderId)

    fun deleteHitchhikeHistoryOrder(orderId: Long): Completable =
        api.deleteHitchhikeHistoryOrder(orderId)

    fun deleteHitchhikeOrder(orderId: Long): Completable =
        api.deleteHitchhikeOrder(orderId)

    fun editHitchhikeOrder(orderId: Long, params: HitchhikeOrderParams): Completable =
        api.editHitchhikeOrder(orderId, params)

    /**
     * The Boolean is always true. Failure comes through the error path.
     */
    fun editOrderComments(orderId: Long, paramsCommentsNetworkModel: OrderCommentsRequest): Single<Boolean> {
        return api.editOrderComments(orderId, paramsCommentsNetworkModel)
            .toSingle { true }
    }

    /**
     * The same success-to-true adaptation as editOrderComments. An api failure arrives as onError
     * rather than false.
     */
    fun editOrderOptions(orderId: Long, params: OptionIdsRequest): Single<Boolean> {
        return api.editOrderOptions(orderId, params)
            .toSingle { true }
    }

    /**
     * Completion maps to true. The PaymentMethodEdit body is sent as given, with no checks here.
     */
    fun editPaymentMethod(orderId: Long, editPaymentMethod: PaymentMethodEdit): Single<Boolean> =
        api.editPaymentMethod(orderId, editPaymentMethod).toSingle { true }

    /**
     * The SubmissionDetailsRequest is forwarded unchanged. Completion becomes true, and a failure
     * stays an error.
     */
    fun editSubmissionDetails(
        orderId: Long,
        params: SubmissionDetailsRequest
    ): Single<Boolean> =
        api.editSubmissionDetails(orderId, params).toSingle { true }

    fun getAddressByGeocode(): Single<List<AddressDetails>> =
        api.getAddressByGeocode()

    /**
     * Blocks the calling thread and may hit the network, so call it off the main thread. Geocoder
     * can throw IOException when the lookup service is unavailable.
     */
    fun reverseGeocode(location: Location, maxResults: Int): List<Address2> =
        geocoder.getFromLocation(
            location.latitude, location.longitude, maxResults
        ).map { it.toAddress(pointToMapsText) }

    fun getBonuses(): Single<BonusList> =
        api.getBonuses()

    fun getChatPath(idQueue: Long): Single<ChatPath> =
        api.getChatPath(idQueue)

    fun getClientTickets(): Single<List<ClientTicket>> =
        api.getClientTickets()

    fun getCountries(): Single<List<Country>> =
        api.getCountries()

    /**
     * Returns the text captured in the constructor.
     */
    fun getPointToMapsText(): String = pointToMapsText

    /**
     * The six request fields are passed by position in the order lat, lng, radius, limit, offset,
     * status. That order must match the api method's parameters.
     */
    fun getDriverShortTickets(requestDriversTicketsParams: DriverTicketsRequest): Single<List<DriverShortTicket>> =
        api.getDriverShortTickets(
            requestDriversTicketsParams.lat,
            requestDriversTicketsParams.lng,
            requestDriversTicketsParams.radius,
            requestDriversTicketsParams.limit,
            requestDriversTicketsParams.offset,
            requestDriversTicketsParams.status,
        )

    /**
     * queueId is passed before ticketId. Both are Longs, so mixing them up would still compile.
     */
    fun getDriverTicket(queueId:Long, ticketId: Long): Single<DriverTicket> =
        api.getDriverTicket(queueId, ticketId)

    /**
     * The EstimationParams are sent as given, and the EstimationResult is returned with no
     * mapping.
     */
    fun getEstimations(params: EstimationParams): Single<EstimationResult> =
        api.getEstimations(params)


    /**
     * Return type is inferred from the api call.
     */
    fun getFeedBackSuggestions(rate: Int) =
        api.getFeedBackSuggestions(rate).map { list -> list.map { it.toUiModel() } }

}
