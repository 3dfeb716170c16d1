/*
 * Declares the backend's HTTP endpoints for Retrofit. Each method names one relative path resolved
 * against the client's base URL. @Path arguments fill the braces in the path, @Query arguments go
 * into the query string, and @Body objects are serialised as the request body. A Single call emits
 * the parsed response body once, while a Completable call only signals success or failure. No
 * request is sent until the returned Rx object is subscribed, and each subscription sends its own
 * request.
 */
package com.gartebex.data.network

import com.gartebex.model.network.AddressDetails
import com.gartebex.model.network.BonusList
import com.gartebex.model.network.ChatPath
import com.gartebex.model.network.ClientTicket
import com.gartebex.model.network.Country
import com.gartebex.model.network.CreditCardRequest
import com.gartebex.model.network.CreditCardResult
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
import com.gartebex.model.network.PaymentMethodNetworkModel
import com.gartebex.model.network.PickupPoint
import com.gartebex.model.network.ProlongationRequest
import com.gartebex.model.network.PromoValueRequest
import com.gartebex.model.network.ReferralRequest
import com.gartebex.model.network.RegistrationPhoneRequest
import com.gartebex.model.network.RegistrationPhoneResult
import com.gartebex.model.network.RegistrationResult
import com.gartebex.model.network.RemoteCategory
import com.gartebex.model.network.RemoteItemResponse
import com.gartebex.model.network.RemoteRideSettings
import com.gartebex.model.network.RemoteUserResponse
import com.gartebex.model.network.RouteUpdateRequest
import com.gartebex.model.network.SubmissionDetailsRequest
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import java.math.BigDecimal

/**
 * The backend's REST calls. Paths and bodies are listed in README.md, "Backend API".
 */
interface GarteBexApi {

    @GET("first-screen")
    fun getFirstScreenInfo(): Single<RemoteItemResponse>

    /**
     * Both parameters are nullable, and Retrofit leaves out a null query parameter, so calling
     * with null and null requests hitchhike/tickets/history with no query string.
     */
    @GET("hitchhike/tickets/history")
    fun getHistoryTickets(@Query("untilDate") untilDate: Long?, @Query("offset") offset: Int?): Single<List<HistoryTicket>>

    /**
     * pattern and nearId drop out when null, but nearPoint is a non-null Int and is always sent,
     * e.g. nearPoint=0 even with no pattern.
     */
    @GET("hitchhike/addresses")
    fun getHitchhikeAddresses(
        @Query("pattern") pattern: String?,
        @Query("nearId") nearId: Long?,
        @Query("nearPoint") nearPoint: Int
    ): Single<ArrayList<HitchhikeAddress>>

    @GET("hitchhike/status")
    fun getHitchhikeStatus(): Single<HitchhikeStatus>

    /**
     * The city id fills the path, so idCity 42 requests cities/42/lines.
     */
    @GET("cities/{idCity}/lines")
    fun getLines(@Path("idCity") idCity: Long): Single<LineInfo>

    @GET("loyalty")
    fun getLoyaltyProgram(): Single<LoyaltyProgram>

    @GET("loyalty/days")
    fun getLoyaltyProgramByDay(): Single<List<LoyaltyDayStat>>

    /**
     * A null untilTime omits the parameter and requests loyalty/transactions with no query string.
     */
    @GET("loyalty/transactions")
    fun getLoyaltyProgramDetailedTransactions(@Query("untilTime") untilTime: Long?): Single<List<LoyaltyTransaction>>

    /**
     * Though it reads data, this is a POST: the search parameters travel as a serialised body, not
     * in the URL.
     */
    @POST("drivers/nearest")
    fun getNearestDrivers(@Body params: NearestDriversParams): Single<List<NearestDriver>>

    @GET("orders/history/addresses")
    fun getOrderHistoryAddresses(): Single<List<OrderHistoryAddress>>

    @GET("orders/{id}")
    fun getOrderInfo(@Path("id") orderId: Long): Single<OrderInfo2>

    @GET("orders/{id}/finished")
    fun getOrderInfoFinished(@Path("id") orderId: Long): Single<FinishedOrderInfo>

    /**
     * fromDate may be null and is then omitted; offset is a non-null Int and always appears, e.g.
     * orders/history?offset=0.
     */
    @GET("orders/history")
    fun getOrderHistory(@Query("fromDate") fromDate: Long?, @Query("offset") offset: Int): Single<List<OrderShort>>

    @GET("payment-methods")
    fun getPaymentMethod(): Single<List<PaymentMethodNetworkModel>>

    @GET("account")
    fun getPersonalAccount(): Single<RemoteRideSettings>

    /**
     * Each bound is nullable and dropped on its own, so passing only minLat and maxLat sends just
     * those two parameters.
     */
    @GET("pickup-points")
    fun getPickupPoints(
        @Query("minLat") minLat: Double?,
        @Query("minLng") minLng: Double?,
        @Query("maxLat") maxLat: Double?,
        @Query("maxLng") maxLng: Double?
    ): Single<List<PickupPoint>>

    @GET("time")
    fun getServerTime(): Single<String>

    @POST("service")
    fun getService(@Body params: ParamsServiceBodyNetworkModel): Single<OrderHolder>

    @GET("orders")
    fun getShortOrders(): Single<List<OrderShort>>

    /**
     * As a Completable, the call reports only whether it succeeded; any response body is not read.
     */
    @POST("orders/{id}/wait-ok")
    fun isOkStatusWait(@Path("id") orderId: Long): Completable

    @POST("payment-methods/{id}/pay-debt")
    fun payForDebt(@Path("id") paymentMethodId: Long): Completable

    /**
     * The SMS code goes in the query string, not a body: queue 7 with code 1234 posts
     * registration/7/confirm?code=1234.
     */
    @POST("registration/{idQueue}/confirm")
    fun registrationConfirm(@Path("idQueue") idQueue: Long, @Query("code") codeFromSms: String): Single<RegistrationResult>

    @POST("loyalty/registration")
    fun registrationLoyaltyProgram(@Body request: ReferralRequest): Completable

    @POST("registration")
    fun registrationPhone(@Body request: RegistrationPhoneRequest): Single<RegistrationPhoneResult>

    @POST("registration/{idQueue}/resubmit")
    fun registrationReSubmit(@Path("idQueue") idQueue: Long, @Query("confirmationType") confirmationType: String): Completable

    @POST("orders/{id}/driver-call")
    fun requestDriverCall(@Path("id") id: Long): Completable

    /**
     * The returned RemoteUserResponse is what toUiModel in RemoteMappers turns into a
     * CategoryModel.
     */
    @POST("promo-codes")
    fun activatePromoCode(@Body request: PromoValueRequest): Single<RemoteUserResponse>

    /**
     * searchLine is non-null, so q is always present; Retrofit URL-encodes the value.
     */
    @GET("addresses/search")
    fun searchAddresses(@Query("q") searchLine: String): Single<List<AddressDetails>>

    @POST("cards")
    fun addCreditCard(@Body request: CreditCardRequest): Single<CreditCardResult>

    /**
     * The argument named idQueue fills the {id} segment of orders/{id}/feedback.
     */
    @POST("orders/{id}/feedback")
    fun sendFeedback(@Path("id") idQueue: Long, @Body request: FeedbackRequest): Completable

    @POST("dispatcher-call")
    fun findDispatcherCall(@Query("phone") phoneNumber: String): Completable

    @POST("orders/{id}/my-location")
    fun sendMyLocation(@Path("id") orderId: Long): Completable

    @DELETE("orders/{id}")
    fun cancelOrder(@Path("id") orderId: Long): Completable

    @POST("fcm-token")
    fun sendSavedTokenToServer(@Body request: FcmTokenRequest): Completable

    @POST("hitchhike/orders")
    fun createHitchhikeOrder(@Body params: HitchhikeOrderParams): Single<HitchhikeOrderResult>

    /**
     * The BigDecimal goes into the query in its string form, so an amount of 150.50 is sent as
     * amount=150.50.
     */
    @POST("orders/{id}/fixed-price")
    fun setFixedPrice(@Path("id") orderId: Long, @Query("amount") fixAmount: BigDecimal): Completable

    @POST("orders")
    fun createOrder(@Body params: OrderParams): Single<OrderCreated>

    @POST("orders/{id}/prolongation")
    fun setProlongation(@Path("id") orderId: Long, @Body request: ProlongationRequest): Completable

    @DELETE("cards/{id}")
    fun deleteCard(@Path("id") cardId: Long): Completable

    @PUT("orders/{id}/route")
    fun updateRoute(@Path("id") orderId: Long, @Body request: RouteUpdateRequest): Completable

    /**
     * Differs from cancelOrder only by path: DELETE on orders/history/{id} rather than
     * orders/{id}.
     */
    @DELETE("orders/history/{id}")
    fun deleteHistoryOrder(@Path("id") orderId: Long): Completable

    @DELETE("hitchhike/history/{id}")
    fun deleteHitchhikeHistoryOrder(@Path("id") orderId: Long): Completable

    @DELETE("hitchhike/orders/{id}")
    fun deleteHitchhikeOrder(@Path("id") orderId: Long): Completable

    /**
     * Takes the same HitchhikeOrderParams body as createHitchhikeOrder, sent with PUT to the
     * order's own path.
     */
    @PUT("hitchhike/orders/{id}")
    fun editHitchhikeOrder(@Path("id") orderId: Long, @Body params: HitchhikeOrderParams): Completable

    @PUT("orders/{id}/comments")
    fun editOrderComments(@Path("id") orderId: Long, @Body request: OrderCommentsRequest): Completable

    @PUT("orders/{id}/options")
    fun editOrderOptions(@Path("id") orderId: Long, @Body request: OptionIdsRequest): Completable

    @PUT("orders/{id}/payment-method")
    fun editPaymentMethod(@Path("id") orderId: Long, @Body request: PaymentMethodEdit): Completable

    @PUT("orders/{id}/submission-details")
    fun editSubmissionDetails(@Path("id") orderId: Long, @Body request: SubmissionDetailsRequest): Completable

    /**
     * Takes no arguments, so no coordinates appear in its path, query or body.
     */
    @GET("addresses/geocode")
    fun getAddressByGeocode(): Single<List<AddressDetails>>

    @GET("bonuses")
    fun getBonuses(): Single<BonusList>

    @GET("orders/{id}/chat")
    fun getChatPath(@Path("id") idQueue: Long): Single<ChatPath>

    @GET("hitchhike/tickets/client")
    fun getClientTickets(): Single<List<ClientTicket>>

    @GET("countries")
    fun getCountries(): Single<List<Country>>

    /**
     * All six filters are nullable and each null one is omitted, so lat and lng without radius
     * send only those two.
     */
    @GET("hitchhike/tickets/driver")
    fun getDriverShortTickets(
        @Query("lat") lat: Double?,
        @Query("lng") lng: Double?,
        @Query("radius") radius: Int?,
        @Query("limit") limit: Int?,
        @Query("offset") offset: Int?,
        @Query("status") status: String?
    ): Single<List<DriverShortTicket>>

    /**
     * The path takes the queue first, then the ticket: queueId 3 and ticketId 9 request
     * hitchhike/tickets/driver/3/9.
     */
    @GET("hitchhike/tickets/driver/{queueId}/{ticketId}")
    fun getDriverTicket(@Path("queueId") queueId: Long, @Path("ticketId") ticketId: Long): Single<DriverTicket>

    @POST("estimations")
    fun getEstimations(@Body params: EstimationParams): Single<EstimationResult>

    /**
     * rate is always sent, e.g. rate 5 requests feedback/suggestions?rate=5.
     */
    @GET("feedback/suggestions")
    fun getFeedBackSuggestions(@Query("rate") rate: Int): Single<List<RemoteCategory>>
}
