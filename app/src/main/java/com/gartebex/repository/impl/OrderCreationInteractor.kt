/*
 * Keeps an order draft in one data repository: a selected GeoRectangle, a map of options keyed by
 * its id, a mutable route address list and a stored departure address. Most methods are single
 * reads or writes on the repository. The derived values read each other back: getLastOrderId comes
 * from getSettings and keys the options map. getUserIdObservable gathers all of these values,
 * hashes them and sends them in one OrderParams request, so earlier setters shape that request.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.AddressMappers
import com.gartebex.model.network.AddressInfo
import com.gartebex.model.network.GeoRectangle
import com.gartebex.model.network.OrderHistoryAddress
import com.gartebex.model.network.OrderOption
import com.gartebex.model.network.OrderParams
import com.gartebex.models.preferences.PaymentMethodPreferenceModel
import com.gartebex.models.toOrderHistoryAddress
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.TimeSetting
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal
import java.security.MessageDigest
import java.util.Collections

class OrderCreationInteractor (
    private val dataSource: DataRepositoryImpl
) : UserSessionStore{

    /**
     * Read once when the interactor is built, so getUserPhone returns this same value for the
     * object's whole life.
     */
    private val remoteVersion = dataSource.getRemoteText()

    override fun setToken(token: String?) {
        dataSource.setCurrentCity(token)
    }

    override fun setTariff(addressDetails: ClientAddress.AddressDetails) {
        dataSource.getStoredAddress()?.details = addressDetails
    }

    override fun onAppStart() {
        dataSource.setStoredAddress(null)
    }

    override fun clearPreferences() {
        // Selects the first tariff of the current driver status; a null or empty tariff list
        // leaves the selection unchanged.
        dataSource.getDriverStatusRef().get().tariffs?.firstOrNull()?.let { setSettings(it) }
    }

    override fun selectSettingsById(value: Long) {
        dataSource.getDriverStatusRef().get().tariffs?.firstOrNull { it.id == value }?.let { setSettings(it) }
    }

    override fun getUserIdObservable(): Single<Long> {
        // The hash and OrderParams are built from separate calls to the same getters, so they
        // match only if nothing changes between the two reads. Append order defines the hash, so
        // reordering these appends changes it.
        val payment = getPaymentMethod().let(AddressMappers::toNetworkModel)
        val hashableStringBuilder = StringBuffer()
            .append(payment)
            .append(getSettings()?.id)
            .append(getFavoriteIds())
            .append(buildRouteAddresses())
            .append(dataSource.getSavedStatus())
            .append(getPaymentBonuses())
            .append(dataSource.isDoNotSendSmsMe())
            .append(dataSource.isDoNotCallMe())
            .append(getDeviceToken())
        // uppercase hex SHA-256 of the order data, null if hashing fails
        val hash = try {
            val hexChars = "0123456789ABCDEF".toCharArray()
            val bytes = MessageDigest.getInstance("SHA-256")
                .digest(hashableStringBuilder.toString().toByteArray(Charsets.UTF_8))
            val result = StringBuilder(bytes.size * 2)
            // Each byte becomes two characters, high nibble first: 0x3C gives '3' then 'C', and -1
            // gives 'F','F' because the masks drop the sign bits.
            for (byte in bytes) {
                result.append(hexChars[(byte.toInt() shr 4) and 0xf])
                result.append(hexChars[byte.toInt() and 0xf])
            }
            result.toString()
        } catch (e: Exception) {
            null
        }

        // Only the response id is emitted. The hash is null here when hashing threw.
        return dataSource.getRemoteLimits(
            OrderParams(
                hash,
                payment,
                buildRouteAddresses(),
                getSettings()?.id,
                getFavoriteIds(),
                dataSource.getSavedStatus(),
                getDeviceToken(),
                getPaymentBonuses(),
                dataSource.isDoNotSendSmsMe(),
                dataSource.isDoNotCallMe(),
                true,
                dataSource.getCurrentCity()
            )
        ).map { it.id }
    }

    override fun resetSettings() {
        // Clears the city, the options map, the device id and the saved status; the route list and
        // the stored address are kept.
        dataSource.getCurrentCityRef().set(null)
        clearFavorites()
        dataSource.setDeviceId(null)
        clearCache()
    }

    override fun getTimestamp(): Long = dataSource.getLastUpdateTime()

    fun getPaymentBonuses(): BigDecimal? {
        // The stored balance is sent for every payment kind except "contractor".
        if (getPaymentMethod().kind != "contractor") return dataSource.getStoredBalance()
        return null
    }

    override fun setDefaultAddress(departureAddress: Address2) = setHomeAddress(ClientAddress(departureAddress))

    override fun setPaymentMethod(paymentMethod: PaymentMethodPreferenceModel) = dataSource.setSelectedPaymentMethod(paymentMethod)

    override fun getTimeSetting(): TimeSetting = dataSource.getTimeOffset()

    override fun getSettings(): GeoRectangle? = dataSource.getTimeStartStatus()

    /**
     * True when every route address shares the stored address's city. An empty route gives true,
     * and with no stored address each city is compared against null.
     */
    override fun isOnboardingDone(): Boolean = getRecentAddresses().all { it.city == getWorkAddress()?.address?.city }

    override fun getPaymentMethod(): PaymentMethodPreferenceModel = dataSource.getSelectedPaymentMethod()

    override fun clearTariff() = dataSource.getRouteAddresses().clear()

    override fun getAppVersion(): Int {
        val status = dataSource.getDriverStatusRef().get()
        val settings = getSettings() ?: return 0
        // Returns the position of the last tariff with the selected id. No selection, no tariffs
        // and no match all give 0, which can't be told apart from a match at position 0.
        return status.tariffs?.indexOfLast { it.id == settings.id }?.takeIf { it >= 0 } ?: 0
    }

    override fun clearFavorites() = dataSource.setOrdersMap(mapOf())

    /**
     * Null when nothing is selected or its id has no map entry. Otherwise it returns the ids of
     * the options flagged selected, which may be empty.
     */
    override fun getFavoriteIds(): List<Long>? = dataSource.getOrdersMap()[getLastOrderId()]?.filter { it.selected }?.map { it.id }

    /**
     * Selected prices 2.5 and 4 give 6.5; no options gives 0.
     */
    override fun getRating(): Float = getCarTypes()?.filter { it.selected }?.fold(0f) { sum, option -> sum + option.price } ?: 0f

    override fun setHomeAddress(departureAddress: ClientAddress) = dataSource.setStoredAddress(departureAddress)

    /**
     * Stores the current time in milliseconds as the last order id.
     */
    override fun clearAuth() = dataSource.setLastOrderId(System.currentTimeMillis())

    override fun setTimestamp(timeStamp: String) = dataSource.setSavedStatus(TimeSetting("absolute", timeStamp))

    override fun resetOrder() = dataSource.setCurrentBid(null)

    override fun removeAddressAt(index: Int) {
        dataSource.getRouteAddresses().removeAt(index)
    }

    override fun getCarTypes(): List<OrderOption>? {
        val orderId = getLastOrderId()
        return if (orderId in dataSource.getOrdersMap().keys) dataSource.getOrdersMap()[orderId] else null
    }

    override fun setCarTypes(optionsList: List<OrderOption>) {
        // Replaces the whole map with one entry, dropping options stored under other ids. Does
        // nothing when there is no selection.
        getLastOrderId()?.let { dataSource.setOrdersMap(mapOf(it to optionsList)) }
    }

    override fun setPaymentMethodCache(selectedPaymentMethod: PaymentMethodPreferenceModel) = dataSource.setSelectedPaymentMethodByUser(selectedPaymentMethod)

    override fun setSettings(settings: GeoRectangle?) {
        dataSource.setCurrentBid(settings)
        // The map is seeded only when the id has no entry yet, so existing choices for that id
        // survive a reselect. Seeding also drops the entries for other ids.
        if (settings != null && settings.id !in dataSource.getOrdersMap()) dataSource.setOrdersMap(mapOf(settings.id to settings.options))
    }

    override fun getPaymentMethodCache(): PaymentMethodPreferenceModel? = dataSource.getSavedPaymentMethod()

    override fun setMapBounds(from: Int, to: Int) {
        if (from < to) {
            // Moves the element by adjacent swaps: from 1 to 3 turns [A,B,C,D] into [A,C,D,B].
            // Equal indices do nothing because the downTo range is empty.
            for (index in from until to) Collections.swap(dataSource.getRouteAddresses(), index, index + 1)
        } else {
            // Moving backwards, from 3 to 1 turns [A,B,C,D] into [A,D,B,C].
            for (index in from downTo to + 1) Collections.swap(dataSource.getRouteAddresses(), index, index - 1)
        }
    }

    override fun setWorkAddressCache(addressForOrder: ClientAddress) {
        dataSource.getRouteAddresses().add(addressForOrder)
    }

    override fun getRecentAddresses(): List<Address2> {
        return dataSource.getRouteAddresses().map(ClientAddress::address)
    }

    override fun setAddressAt(index: Int, addressForOrder: ClientAddress) {
        dataSource.getRouteAddresses()[index] = addressForOrder
    }

    private fun buildRouteAddresses(): List<OrderHistoryAddress> {
        return mutableListOf<OrderHistoryAddress>().apply {
            // The stored address always comes first, or a placeholder whose first field is
            // "unknown", so the result has one more entry than the route.
            add(getWorkAddress()?.toOrderHistoryAddress() ?: OrderHistoryAddress(AddressInfo("unknown", null, null, null)))
            addAll(getRecentAddresses()
                .map { ClientAddress(it).toOrderHistoryAddress() })
        }
    }


    override fun clearCache() {
        dataSource.setSavedStatus(TimeSetting())
    }

    override fun clearUserData() {
        dataSource.setLastOrderId(-1L)
    }

    override fun clearDeviceId() {
        dataSource.setDeviceId(null)
    }

    override fun onAppStop() {
        // Reverses the route in place; a second call restores the original order.
        dataSource.getRouteAddresses().reverse()
    }

    override fun setUserPhone(comment: String) {
        dataSource.setDeviceId(comment)
    }

    override fun setUserId(userId: Long) {
        dataSource.setLastOrderId(userId)
    }

    override fun getUserPhone(): String = remoteVersion


    override fun getUserName(): String = dataSource.getDriverStatusRef().get().profile?.user?.name ?: ""

    override fun getWorkAddress(): ClientAddress? = dataSource.getStoredAddress()

    /**
     * Compares only the first route address. An empty route with no stored address yields null on
     * both sides, which counts as equal.
     */
    override fun isLoggedIn(): Boolean = getRecentAddresses().firstOrNull()?.city == getWorkAddress()?.address?.city

    override fun getLastOrderId(): Long? = getSettings()?.id

    /**
     * Blank names become null, so callers get either null or a non-blank value.
     */
    override fun getDeviceToken(): String? = dataSource.getCurrentLocationName()?.takeIf(String::isNotBlank)

    /**
     * index must lie within the route list.
     */
    override fun getAddressAt(index: Int): Address2 = dataSource.getRouteAddresses()[index].address

    override fun setBonuses(bonuses: BigDecimal) = dataSource.setBalance(bonuses)
}
