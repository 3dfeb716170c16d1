/*
 * Presents one facade over a preferences store, an in-memory order draft, the database wrapper, a
 * remote source and a location source, and routes each call to exactly one of them. Setters write
 * into preferencesDataSourceImpl or appStateDataSourceImpl, and the matching getters read the same
 * slot back, so pairs must be changed together. Database and remote calls hand back the Single or
 * Completable they receive, and scheduling, subscribing and error handling stay with the caller.
 * Only startTracking and stopTracking do more than forward: each also updates the tracking flag
 * kept in the draft state.
 */
package com.gartebex.data.repositories.dataSourceImpl

import android.location.Location
import com.gartebex.AppConstants
import com.gartebex.domain.datasource.LocationDataSource
import com.gartebex.domain.datasource.PreferencesDataSource
import com.gartebex.domain.datasource.RouteStateHolder
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.model.AppModels.PersonalAccountModel
import com.gartebex.models.local.AddressRequest
import com.gartebex.models.ui.LocationEvent
import com.gartebex.model.network.AddressDetails
import com.gartebex.model.network.BonusList
import com.gartebex.model.network.ChatPath
import com.gartebex.model.network.ClientTicket
import com.gartebex.model.network.Country
import com.gartebex.model.network.CreditCardResult
import com.gartebex.model.network.DriverShortTicket
import com.gartebex.model.network.EstimationParams
import com.gartebex.model.network.EstimationResult
import com.gartebex.model.network.FinishedOrderInfo
import com.gartebex.model.network.GeoRectangle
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
import com.gartebex.model.network.OrderOption
import com.gartebex.model.network.OrderParams
import com.gartebex.model.network.OrderShort
import com.gartebex.model.network.PaymentMethodEdit
import com.gartebex.model.network.PickupPoint
import com.gartebex.model.network.PromoValueRequest
import com.gartebex.model.network.RegistrationPhoneResult
import com.gartebex.model.network.RegistrationResult
import com.gartebex.model.network.SubmissionDetailsRequest
import com.gartebex.model.network.TimeSpanText
import com.gartebex.model.network.ParamsServiceBodyNetworkModel
import com.gartebex.model.network.DriverTicket
import com.gartebex.models.preferences.PaymentMethodPreferenceModel
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.AppVersion
import com.gartebex.models.ui.CategoryModel
import com.gartebex.models.ui.CategoryWithOptions
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.ClientInfo
import com.gartebex.models.ui.DriverTicketsRequest
import com.gartebex.models.ui.FeedbackParams
import com.gartebex.models.ui.FirstScreenInfo
import com.gartebex.domain.model.MapRectangle
import com.gartebex.models.ui.TimeSetting
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.util.ArrayList
import java.util.TimeZone
import java.util.concurrent.atomic.AtomicReference

/**
 * Forwards calls to the injected sources and keeps no state of its own. It both implements
 * LocationDataSource and wraps one, so passing an instance of this class as its own
 * locationDataSource would recurse without end.
 */
class DataRepositoryImpl(
    private val preferencesDataSourceImpl: ClientPreferencesDataSourceImpl,
    private val appStateDataSourceImpl: OrderDraftState,
    private val databaseDataSourceImpl: DatabaseDataSourceImpl,
    private val configDataSourceImpl: DataSourceStub,
    private val remoteDataSourceImpl: GarteBexRemoteDataSource,
    private val locationDataSource: LocationDataSource
): PreferencesDataSource, RouteStateHolder, LocationDataSource {
    // Preferences impls
    fun setRegKey(secretKey: String) = preferencesDataSourceImpl.setRegKey(secretKey)
    /**
     * The whole selection is one ISO code string, forwarded as given.
     */
    fun setCountries(selectedIso: String) = preferencesDataSourceImpl.setCountries(selectedIso)
    fun setLanguageAcronym(languageAcronym: String) = preferencesDataSourceImpl.setLanguageAcronym(languageAcronym)
    fun setSelectedPaymentMethod(selectedPaymentMethod: PaymentMethodPreferenceModel) = preferencesDataSourceImpl.setSelectedPaymentMethod(selectedPaymentMethod)
    fun setSelectedPaymentMethodByUser(selectedPaymentMethod: PaymentMethodPreferenceModel) = preferencesDataSourceImpl.setSelectedPaymentMethodByUser(selectedPaymentMethod)
    fun setTemporaryId(id: Long) = preferencesDataSourceImpl.setTemporaryId(id)
    fun setReferralCode(s: String?) = preferencesDataSourceImpl.setReferralCode(s)
    fun setOrderId(id: Long) = preferencesDataSourceImpl.setOrderId(id)
    /**
     * This writes through setRegIdClient, and getRegId reads the same value back, so both sides
     * must change together.
     */
    fun setRegId(id: Long) = preferencesDataSourceImpl.setRegIdClient(id)
    fun setPhoneNumber(phoneNumber: String) = preferencesDataSourceImpl.setPhoneNumber(phoneNumber)
    fun setClientInfo(clientInfo: ClientInfo) = preferencesDataSourceImpl.setClientInfo(clientInfo)
    fun setFcmTokenStatus(z: Boolean) = preferencesDataSourceImpl.setFcmTokenStatus(z)
    fun setDoNotCallMe(z: Boolean) = preferencesDataSourceImpl.setDoNotCallMe(z)
    fun setDoNotSendSmsMe(z: Boolean) = preferencesDataSourceImpl.setDoNotSendSmsMe(z)
    fun setFirstAppStart(z: Boolean) = preferencesDataSourceImpl.setFirstAppStart(z)
    fun setLocationActivated(z: Boolean) = preferencesDataSourceImpl.setLocationActivated(z)

    /**
     * These three getters fulfil PreferencesDataSource; the others in this group are extras that
     * only this class exposes.
     */
    override fun getRegKey(): String = preferencesDataSourceImpl.getRegKey()
    override fun getLanguageAcronym(): String = preferencesDataSourceImpl.getLanguageAcronym()
    override fun getRegId(): Long = preferencesDataSourceImpl.getRegId()
    /**
     * Returns the value stored by setReferralCode, since both go through the referral-code slot of
     * the preferences source.
     */
    fun getRefreshToken(): String? = preferencesDataSourceImpl.getReferralCode()
    fun getFcmToken(): String? = preferencesDataSourceImpl.getFcmToken()
    /**
     * Reads the temporary id slot, which setTemporaryId writes.
     */
    fun getSavedUserId(): Long = preferencesDataSourceImpl.getTemporaryId()
    /**
     * Two separate slots exist: this reads what setSelectedPaymentMethodByUser stored, while
     * getSelectedPaymentMethod below reads what setSelectedPaymentMethod stored.
     */
    fun getSavedPaymentMethod(): PaymentMethodPreferenceModel = preferencesDataSourceImpl.getSelectedPaymentMethodByUser()
    fun getSelectedPaymentMethod(): PaymentMethodPreferenceModel = preferencesDataSourceImpl.getSelectedPaymentMethod()
    /**
     * Reads the order id slot written by setOrderId, not the draft timestamp that
     * setLastUpdateTime writes and timestamp reads.
     */
    fun getLastUpdateTime(): Long = preferencesDataSourceImpl.getOrderId()
    /**
     * orEmpty maps a missing number to "", so callers get a String and never null.
     */
    fun getPhoneNumber(): String = preferencesDataSourceImpl.getPhoneNumber().orEmpty()
    fun isDoNotCallMe(): Boolean = preferencesDataSourceImpl.isDoNotCallMe()
    fun isDoNotSendSmsMe(): Boolean = preferencesDataSourceImpl.isDoNotSendSmsMe()
    /**
     * The result is the FCM-token-valid flag from preferences. Nothing here combines it with the
     * stored regKey or regId.
     */
    fun isRegistered(): Boolean = preferencesDataSourceImpl.isFcmTokenValid()
    fun isFirstAppStart(): Boolean = preferencesDataSourceImpl.isFirstAppStart()
    fun isLocationActivated(): Boolean = preferencesDataSourceImpl.isLocationActivated()
    fun getClientInfo(): ClientInfo = preferencesDataSourceImpl.getClientInfo()

    /**
     * An empty key counts as not stored, so a cleared regKey reads as false here.
     */
    fun hasSecretKeyStored(): Boolean = preferencesDataSourceImpl.getRegKey().isNotEmpty()

    /**
     * The location calls are forwarded to locationDataSource unchanged.
     */
    override fun getLocationEvents(): Flowable<LocationEvent> {
        return locationDataSource.getLocationEvents()
    }

    override fun getDefaultLocation(): Location {
        return locationDataSource.getDefaultLocation()
    }

    override fun hasLocationPermissions(): Boolean {
        return locationDataSource.hasLocationPermissions()
    }

    override fun isGpsEnabled(): Boolean {
        return locationDataSource.isGpsEnabled()
    }

    /**
     * The timestamp comes from appStateDataSourceImpl, not from locationDataSource, and is the
     * value written by setLastUpdateTime.
     */
    override val timestamp: Long get() {
        return appStateDataSourceImpl.timestamp
    }

    /** The location-tracking flag is on while tracking runs with the permission granted and GPS on. */
    override fun startTracking() {
        locationDataSource.startTracking()
        // Tracking is started first, then the flag is worked out once from the permission and GPS
        // state at this moment. If either changes later, the flag stays as it is until the next
        // start or stop.
        setLocationTracking(hasLocationPermissions() && isGpsEnabled())
    }

    override fun getLastLocation(): Location? {
        return locationDataSource.getLastLocation()
    }

    override fun stopTracking() {
        locationDataSource.stopTracking()
        // The flag is cleared whatever the permission or GPS state, so after a stop
        // isLocationTracking always returns false.
        setLocationTracking(false)
    }

    /**
     * The reference comes straight from appStateDataSourceImpl. Nothing is wrapped or copied here,
     * so callers share whatever object it returns.
     */
    override val location: AtomicReference<Location?> get() {
        return appStateDataSourceImpl.location
    }

    // AppState impls
    fun clearAuthData() = preferencesDataSourceImpl.clear()
    /**
     * Only the payment method entries are cleared here, while clearAuthData above calls the full
     * clear on the same preferences source.
     */
    fun clearPreferences() = preferencesDataSourceImpl.clearPaymentMethods()
    /**
     * These version values are fixed in code and are not read from the package at runtime.
     */
    fun getAppVersion() = AppVersion("3.10.4", 3183)
    /**
     * toList returns a new list, so callers cannot change AppConstants.availableLanguages through
     * the result.
     */
    fun getAvailableLanguages() = AppConstants.languageCodes.toList<String>()
    /**
     * Hands out the shared promoText reference itself, so a set on it is seen by every reader. It
     * is a different field from the comment field that getCurrentCity and setCurrentCity use.
     */
    fun getCurrentCityRef(): AtomicReference<String> = appStateDataSourceImpl.promoText
    /**
     * Reads the description field, which setDeviceId writes.
     */
    fun getCurrentLocationName(): String? = appStateDataSourceImpl.description
    /**
     * The route and draft accessors below read and write appStateDataSourceImpl, so values set
     * here are seen by every holder of that instance.
     */
    fun getDriverStatusRef(): AtomicReference<OrderHolder> =
        appStateDataSourceImpl.serviceInfo
    /**
     * The map held by the draft is returned as is. setOrdersMap below replaces it as a whole
     * rather than merging entries.
     */
    fun getOrdersMap(): Map<Long, List<OrderOption>> =  appStateDataSourceImpl.routeTickets
    fun getStoredAddress(): ClientAddress? = appStateDataSourceImpl.startAddress
    fun getStoredBalance(): BigDecimal? = appStateDataSourceImpl.fixedPrice
    /**
     * sharedRide backs both this getter and setOneScreenOrderCreation.
     */
    fun isOneScreenOrderCreation(): Boolean = appStateDataSourceImpl.sharedRide
    /**
     * Reads useBonuses, the same field setNotificationsEnabled writes, so the two calls share one
     * flag.
     */
    fun isOnline(): Boolean = appStateDataSourceImpl.useBonuses
    fun setOneScreenOrderCreation(z: Boolean) { appStateDataSourceImpl.sharedRide = z }
    fun setDeviceId(s: String?) { appStateDataSourceImpl.description = s }
    fun setBalance(decimal: BigDecimal?) { appStateDataSourceImpl.fixedPrice = decimal }
    /**
     * Stores the rectangle in mapRectangle, which getTimeStartStatus returns. Passing null clears
     * it.
     */
    fun setCurrentBid(t: GeoRectangle?) { appStateDataSourceImpl.mapRectangle = t }
    /**
     * Writes the comment field that getCurrentCity reads back.
     */
    fun setCurrentCity(s: String?) { appStateDataSourceImpl.comment = s }
    /**
     * This setter writes the same field that getTimestamp reads.
     */
    fun setLastUpdateTime(time: Long) { appStateDataSourceImpl.timestamp = time }
    fun setOrdersMap(map: Map<Long, List<OrderOption>>) { appStateDataSourceImpl.routeTickets = map }
    fun setStoredAddress(m: ClientAddress?) { appStateDataSourceImpl.startAddress = m }
    fun setTimeZone(zone: TimeZone?) {
        // The time zone is accepted but not stored.
    }

    // Database impls
    fun deleteTimeStartWorkStatusInfo(): Completable =
        databaseDataSourceImpl.deleteTimeStartWorkStatusInfo()
    /**
     * Completable.fromAction in DatabaseDataSourceImpl means the insert runs only once this
     * Completable is subscribed.
     */
    fun insertMyAddress(myAddressRoomModel: AddressRequest): Completable =
        databaseDataSourceImpl.insertMyAddress(myAddressRoomModel)
    fun deleteAllMyAddresses(): Completable =
        databaseDataSourceImpl.deleteAllMyAddresses()
    fun deleteMyAddress(id: Long): Completable =
        databaseDataSourceImpl.deleteMyAddress(id)
    /**
     * Returns Unit rather than a Completable, so the delete runs at once on the calling thread and
     * any DAO exception is thrown straight to the caller.
     */
    fun deleteAllChatNotifications() = databaseDataSourceImpl.deleteAllChatNotifications()
    /**
     * Removes the notifications for one order id; the call is mapped onto
     * deleteChatNotificationByOrderId.
     */
    fun deleteChatNotification(orderId: Long): Completable =
        databaseDataSourceImpl.deleteChatNotificationByOrderId(orderId)
    /**
     * The first subscription for an id stores the current time, and later ones return that stored
     * value.
     */
    fun getOrderStartCount(id: Long): Single<Long> = databaseDataSourceImpl.getTimeStartWorkStatusOrder(id)
    fun getChatOrderIds(id: Long): Single<List<Long>> = databaseDataSourceImpl.getChatOrderIds(id)
    fun getMyAddressesList(): Single<List<AddressRequest>> = databaseDataSourceImpl.getMyAddresses()


    // Offer impls
    fun cancelOrder(id: Long): Completable = remoteDataSourceImpl.requestDriverCall(id)
    fun checkRemoteAvailability(params: HitchhikeOrderParams): Single<HitchhikeOrderResult> =
        remoteDataSourceImpl.createHitchhikeOrder(params)
    /**
     * The Completable comes from sendMyLocation for the given id.
     */
    fun completeOrder(id: Long): Completable = remoteDataSourceImpl.sendMyLocation(id)
    fun submitFeedback(id: Long, feedback: FeedbackParams): Completable
        = remoteDataSourceImpl.sendFeedback(id,feedback)
    fun confirmOrder(id: Long, confirmationType: String): Completable
        = remoteDataSourceImpl.registrationReSubmit(id, confirmationType)
    fun applyReferralCode(referralCode: String): Completable
        = remoteDataSourceImpl.registrationLoyaltyProgram(referralCode)
    /**
     * The id and status are passed to setProlongation, and the Boolean is that call's result.
     */
    fun checkRemoteStatus(id: Long, status: Int): Single<Boolean>
        = remoteDataSourceImpl.setProlongation(id, status)
    fun sendSmsCode(phoneNumber: String): Completable
        = remoteDataSourceImpl.findDispatcherCall(phoneNumber)
    fun verifySmsCode(id: Long, codeFromSms: String): Single<RegistrationResult>
        = remoteDataSourceImpl.registrationConfirm(id, codeFromSms)
    /**
     * The Boolean comes from remoteDataSourceImpl.cancelOrder for this id.
     */
    fun isOrderExists(id: Long): Single<Boolean> = remoteDataSourceImpl.cancelOrder(id)
    fun checkRemoteOrderState(id: Long): Single<Boolean> = remoteDataSourceImpl.isOkStatusWait(id)
    /**
     * The Completable is the one payForDebt returns for the id.
     */
    fun processRemoteOrder(id: Long): Completable = remoteDataSourceImpl.payForDebt(id)
    fun updateRemoteAddresses(id: Long, addresses: List<ClientAddress>): Completable =
        remoteDataSourceImpl.updateRoute(id, addresses)
    fun isRemoteOrderReady(id: Long): Single<FinishedOrderInfo> =
        remoteDataSourceImpl.getOrderInfoFinished(id)
    fun updateRemoteParams(id: Long, params: OptionIdsRequest): Single<Boolean> =
        remoteDataSourceImpl.editOrderOptions(id, params)
    fun updateRemoteSettings(id: Long, params: SubmissionDetailsRequest): Single<Boolean> =
        remoteDataSourceImpl.editSubmissionDetails(id, params)
    fun updateOrderParams(id: Long, params: HitchhikeOrderParams): Completable =
        remoteDataSourceImpl.editHitchhikeOrder(id, params)
    fun updateComments(id: Long, paramsCommentsNetworkModel: OrderCommentsRequest): Single<Boolean> =
        remoteDataSourceImpl.editOrderComments(id, paramsCommentsNetworkModel)
    /**
     * The nullable third argument goes to registrationPhone unchanged, and null is not replaced
     * here.
     */
    fun requestConfirmation(
        clientPhoneNumber: String,
        confirmationType: String,
        s: String?
    ): Single<RegistrationPhoneResult> =
        remoteDataSourceImpl.registrationPhone(clientPhoneNumber, confirmationType, s)
    fun updatePaymentMethod(id: Long, editPaymentMethod: PaymentMethodEdit): Single<Boolean> =
        remoteDataSourceImpl.editPaymentMethod(id, editPaymentMethod)
    fun getCurrentCity(): String? = appStateDataSourceImpl.comment
    /**
     * The mutable list itself comes back from the draft, not a copy, so adding or removing entries
     * changes the shared destination addresses.
     */
    fun getSavedAddressList(): MutableList<ClientAddress> = appStateDataSourceImpl.destinationAddresses
    /**
     * This is the draft's pickupAddresses list, also shared and mutable like the one above.
     */
    fun getRouteAddresses(): MutableList<ClientAddress> = appStateDataSourceImpl.pickupAddresses
    fun getSavedCount(): Int? = appStateDataSourceImpl.rate
    /**
     * The value is built afresh by buildTimeSpan on each call. It is not the TimeSetting that
     * setSavedStatus stores in timeOffset.
     */
    fun getSavedStatus(): TimeSpanText? = appStateDataSourceImpl.buildTimeSpan()
    fun getTimeStartStatus(): GeoRectangle? = appStateDataSourceImpl.mapRectangle
    fun payFixedAmount(id: Long, fixAmount: BigDecimal): Completable =
        remoteDataSourceImpl.setFixedPrice(id, fixAmount)
    /**
     * A null count is stored as null, and getSavedCount will then return null.
     */
    fun setSavedCount(count: Int?) { appStateDataSourceImpl.rate = count }
    fun getTimeOffset(): TimeSetting = appStateDataSourceImpl.timeOffset
    /**
     * Writes timeOffset, which getTimeOffset reads.
     */
    fun setSavedStatus(y1: TimeSetting) { appStateDataSourceImpl.timeOffset = y1 }
    fun getLastOrderId(): Long = appStateDataSourceImpl.routeId
    fun setLastOrderId(id: Long) { appStateDataSourceImpl.routeId = id }
    fun setNotificationsEnabled(z: Boolean) { appStateDataSourceImpl.useBonuses = z }
    /**
     * The prepaid field of the draft holds the tracking flag, and startTracking and stopTracking
     * write it too.
     */
    fun setLocationTracking(z: Boolean) { appStateDataSourceImpl.prepaid = z }
    fun isLocationTracking(): Boolean = appStateDataSourceImpl.prepaid
    /**
     * The time is stored as a String. No method in this class reads lastSyncTime back.
     */
    fun setLastSyncTime(time: String) { appStateDataSourceImpl.lastSyncTime = time }


    // Remote impls
    fun updateFcmToken(fcmToken: String): Completable = remoteDataSourceImpl.sendSavedTokenToServer(fcmToken)
    /**
     * The pattern, the nullable id and the int go to getHitchhikeAddresses in the same order.
     */
    fun searchResults(pattern: String, id: Long?, i: Int): Single<ArrayList<HitchhikeAddress>> =
        remoteDataSourceImpl.getHitchhikeAddresses(pattern, id, i)
    fun getRemoteAccountInfo(): Single<HitchhikeStatus> = remoteDataSourceImpl.getHitchhikeStatus()
    fun getRemotePaymentMethods(): Single<List<PaymentMethod>> = remoteDataSourceImpl.getPaymentMethods()
    fun getRemotePromoValue(promoValueNetworkModel: PromoValueRequest): Single<CategoryModel> =
        remoteDataSourceImpl.activatePromoCode(promoValueNetworkModel)
    fun getRemoteMyAddresses(): Single<List<AddressDetails>> = remoteDataSourceImpl.getAddressByGeocode()
    fun getRemoteBonusList(): Single<BonusList> = remoteDataSourceImpl.getBonuses()
    fun getRemoteMyZones(): Single<List<Country>> = remoteDataSourceImpl.getCountries()
    fun getRemoteClientTickets(): Single<List<ClientTicket>> = remoteDataSourceImpl.getClientTickets()
    /**
     * Unlike its neighbours this returns a plain String, with no Rx wrapper, on the calling
     * thread.
     */
    fun getRemoteText(): String = remoteDataSourceImpl.getPointToMapsText()
    fun searchServices(searchLine: String): Single<List<AddressDetails>> =
        remoteDataSourceImpl.searchAddresses(searchLine)
    fun getRemoteOptions(): Single<FirstScreenInfo> = remoteDataSourceImpl.getFirstScreenInfo()
    /**
     * The Completable comes from deleteHistoryOrder for the id.
     */
    fun getRemoteOrderInfo(id: Long): Completable = remoteDataSourceImpl.deleteHistoryOrder(id)
    fun deleteRemoteOrder(id: Long): Completable = remoteDataSourceImpl.deleteHitchhikeOrder(id)
    fun getRemoteOrdersPage(page: Int): Single<List<CategoryWithOptions>> =
        remoteDataSourceImpl.getFeedBackSuggestions(page)
    /**
     * The rectangle is passed unchanged to getPickupPoints.
     */
    fun getDriversInRectangle(mapRectangle: MapRectangle): Single<List<PickupPoint>> =
        remoteDataSourceImpl.getPickupPoints(mapRectangle)
    /**
     * The nullable id and the int go straight to getOrderHistory.
     */
    fun getRemoteDriverLocations(id: Long?, i: Int): Single<List<OrderShort>> =
        remoteDataSourceImpl.getOrderHistory(id, i)
    fun getRemoteDriverInfo(): Single<PersonalAccountModel> = remoteDataSourceImpl.getPersonalAccount()
    fun getRemoteVersion(): Single<String> = remoteDataSourceImpl.getServerTime()
    fun cancelRemoteTrip(id: Long): Completable = remoteDataSourceImpl.deleteHitchhikeHistoryOrder(id)
    /**
     * The id is passed to deleteCard.
     */
    fun removeRemoteAddress(id: Long): Completable = remoteDataSourceImpl.deleteCard(id)
    /**
     * The list is returned directly rather than as a Single, so the call completes on the calling
     * thread before this method returns.
     */
    fun getNearbyVehicles(location: Location, i: Int): List<Address2> =
        remoteDataSourceImpl.reverseGeocode(location, i)
    fun getRequestDriversTickets(requestDriversTicketsParams: DriverTicketsRequest): Single<List<DriverShortTicket>> =
        remoteDataSourceImpl.getDriverShortTickets(requestDriversTicketsParams)
    /**
     * Takes no arguments and returns the Single that addCreditCard gives.
     */
    fun getRemoteConfig(): Single<CreditCardResult> =  remoteDataSourceImpl.addCreditCard()
    fun getRemoteDetails(params: ParamsServiceBodyNetworkModel): Single<OrderHolder> =
        remoteDataSourceImpl.getService(params)
    fun getRemoteEstimate(params: EstimationParams): Single<EstimationResult> =
        remoteDataSourceImpl.getEstimations(params)
    fun getRemoteHistory(): Single<LoyaltyProgram> = remoteDataSourceImpl.getLoyaltyProgram()
    fun getRemoteHistoryList(params: NearestDriversParams): Single<List<NearestDriver>> =
        remoteDataSourceImpl.getNearestDrivers(params)
    fun getRemoteOrderById(id: Long): Single<OrderInfo2> = remoteDataSourceImpl.getOrderInfo(id)
    fun getRemoteOrderDetails(id: Long): Single<ChatPath> = remoteDataSourceImpl.getChatPath(id)
    fun getRemoteOrderStatus(id: Long): Single<LineInfo> = remoteDataSourceImpl.getLines(id)
    /**
     * Both ids go to getDriverTicket in the order they are received.
     */
    fun getRemoteRouteInfo(id: Long, id2: Long): Single<DriverTicket> = remoteDataSourceImpl.getDriverTicket(id, id2)
    fun getRemoteCategories(): Single<List<OrderHistoryAddress>> = remoteDataSourceImpl.getOrderHistoryAddresses()
    fun getRemoteChatMessages(): Single<ArrayList<LoyaltyDayStat>> = remoteDataSourceImpl.getLoyaltyProgramByDay()
    /**
     * A null id or page is forwarded as null, and no default page is chosen here.
     */
    fun getRemoteFilteredOrders(id: Long?, page: Int?): Single<List<HistoryTicket>> = remoteDataSourceImpl.getHistoryTickets(id, page)
    fun getRemoteTrips(id: Long?): Single<ArrayList<LoyaltyTransaction>> = remoteDataSourceImpl.getLoyaltyProgramDetailedTransactions(id)
    /**
     * The params go to createOrder, and the Single yields the OrderCreated from that call.
     */
    fun getRemoteLimits(params: OrderParams): Single<OrderCreated> = remoteDataSourceImpl.createOrder(params)
    fun getRemoteRemoteOrders(): Single<List<OrderShort>> = remoteDataSourceImpl.getShortOrders()

}
