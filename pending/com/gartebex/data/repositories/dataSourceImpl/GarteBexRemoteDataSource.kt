package com.gartebex.data.repositories.dataSourceImpl

import android.content.Context
import android.location.Geocoder
import android.location.Location
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.data.network.GarteBexApi
import com.gartebex.models.AddressMappers
import com.gartebex.models.AppModels
import com.gartebex.models.toAddress
import com.gartebex.models.toOrderHistoryAddress
import com.gartebex.models.network.ChatPath
import com.gartebex.models.network.ClientTicket
import com.gartebex.models.network.CreditCardRequest
import com.gartebex.models.network.CreditCardResult
import com.gartebex.models.network.AddressDetails
import com.gartebex.models.network.BonusList
import com.gartebex.models.network.Country
import com.gartebex.models.network.DriverShortTicket
import com.gartebex.models.network.DriverTicket
import com.gartebex.models.network.EstimationParams
import com.gartebex.models.network.EstimationResult
import com.gartebex.models.network.FcmTokenRequest
import com.gartebex.models.network.FeedbackRequest
import com.gartebex.models.network.FinishedOrderInfo
import com.gartebex.models.network.HistoryTicket
import com.gartebex.models.network.HitchhikeAddress
import com.gartebex.models.network.HitchhikeOrderParams
import com.gartebex.models.network.HitchhikeOrderResult
import com.gartebex.models.network.HitchhikeStatus
import com.gartebex.models.network.LineInfo
import com.gartebex.models.network.LoyaltyDayStat
import com.gartebex.models.network.LoyaltyProgram
import com.gartebex.models.network.LoyaltyTransaction
import com.gartebex.models.network.NearestDriver
import com.gartebex.models.network.NearestDriversParams
import com.gartebex.models.network.OptionIdsRequest
import com.gartebex.models.network.OrderCommentsRequest
import com.gartebex.models.network.OrderCreated
import com.gartebex.models.network.OrderHistoryAddress
import com.gartebex.models.network.OrderHolder
import com.gartebex.models.network.OrderInfo2
import com.gartebex.models.network.OrderParams
import com.gartebex.models.network.OrderShort
import com.gartebex.models.network.ParamsServiceBodyNetworkModel
import com.gartebex.models.network.PaymentMethodEdit
import com.gartebex.models.network.PickupPoint
import com.gartebex.models.network.PromoValueRequest
import com.gartebex.models.network.ProlongationRequest
import com.gartebex.models.network.ReferralRequest
import com.gartebex.models.network.RegistrationPhoneRequest
import com.gartebex.models.network.RegistrationPhoneResult
import com.gartebex.models.network.RegistrationResult
import com.gartebex.models.network.RouteUpdateRequest
import com.gartebex.models.network.SubmissionDetailsRequest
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

    private val geocoder = Geocoder(context)
    /**
     * Resolved once at construction, so a later locale change is not reflected here or in
     * getPointToMapsText.
     */
    private val pointToMapsText = context.getString(R.string.point_to_maps)


    fun getFirstScreenInfo(): Single<FirstScreenInfo> = api.getFirstScreenInfo().map(RemoteListItemMapper.INSTANCE)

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

    fun getLoyaltyProgramByDay(): Single<ArrayList<LoyaltyDayStat>> =
        api.getLoyaltyProgramByDay().map { networkResultDayStatList -> ArrayList(networkResultDayStatList) }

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

    fun getOrderHistory(
        fromDate: Long?,
        offset: Int
    ): Single<List<OrderShort>> {
        return api.getOrderHistory(fromDate, offset)
    }

    fun getPaymentMethods(): Single<List<AppModels.PaymentMethod>> {
        // Each entry is converted one-to-one, so an empty list stays empty.
        return api.getPaymentMethod().map { list -> list.map { AddressMappers.toPaymentMethodModel(it) } }
    }

    fun getPersonalAccount(): Single<AppModels.PersonalAccountModel> =
        api.getPersonalAccount().map(RideSettingsMapper.INSTANCE)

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

    fun isOkStatusWait(orderId: Long): Single<Boolean> =
        api.isOkStatusWait(orderId).toSingle { true }

    fun payForDebt(orderId: Long): Completable {
        return api.payForDebt(orderId)
    }

    fun registrationConfirm(idQueue: Long, codeFromSms: String): Single<RegistrationResult> =
        api.registrationConfirm(idQueue, codeFromSms)

    fun registrationLoyaltyProgram(referralCode: String): Completable =
        api.registrationLoyaltyProgram(ReferralRequest(referralCode))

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

    fun activatePromoCode(promoValueNetworkModel: PromoValueRequest): Single<CategoryModel> =
        api.activatePromoCode(promoValueNetworkModel).map(RemoteModelMapper.INSTANCE)

    fun searchAddresses(searchLine: String): Single<List<AddressDetails>> {
        return api.searchAddresses(searchLine)
    }

    /**
     * No card data goes through this call; the request is built with its defaults only.
     */
    fun addCreditCard(): Single<CreditCardResult> =
        api.addCreditCard(CreditCardRequest())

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

    fun sendSavedTokenToServer(fcmToken: String): Completable =
        api.sendSavedTokenToServer(FcmTokenRequest(fcmToken))

    fun createHitchhikeOrder(params: HitchhikeOrderParams): Single<HitchhikeOrderResult> {
        return api.createHitchhikeOrder(params)
    }

    fun setFixedPrice(orderId: Long, fixAmount: BigDecimal): Completable {
        return api.setFixedPrice(orderId, fixAmount)
    }

    fun createOrder(params: OrderParams): Single<OrderCreated> {
        return api.createOrder(params)
    }

    fun setProlongation(orderId: Long, minutes: Int): Single<Boolean> =
        api.setProlongation(orderId, ProlongationRequest(minutes)).toSingle { true }

    fun deleteCard(cardId: Long): Completable =
        api.deleteCard(cardId)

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

    fun editOrderOptions(orderId: Long, params: OptionIdsRequest): Single<Boolean> {
        return api.editOrderOptions(orderId, params)
            .toSingle { true }
    }

    fun editPaymentMethod(orderId: Long, editPaymentMethod: PaymentMethodEdit): Single<Boolean> =
        api.editPaymentMethod(orderId, editPaymentMethod).toSingle { true }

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

    fun getDriverShortTickets(requestDriversTicketsParams: DriverTicketsRequest): Single<List<DriverShortTicket>> =
        api.getDriverShortTickets(
            requestDriversTicketsParams.lat,
            requestDriversTicketsParams.lng,
            requestDriversTicketsParams.radius,
            requestDriversTicketsParams.limit,
            requestDriversTicketsParams.offset,
            requestDriversTicketsParams.status,
        )

    fun getDriverTicket(queueId:Long, ticketId: Long): Single<DriverTicket> =
        api.getDriverTicket(queueId, ticketId)

    fun getEstimations(params: EstimationParams): Single<EstimationResult> =
        api.getEstimations(params)


    /**
     * Return type is inferred from the api call.
     */
    fun getFeedBackSuggestions(rate: Int) =
        api.getFeedBackSuggestions(rate).map(CategoryMapper.INSTANCE)

}
