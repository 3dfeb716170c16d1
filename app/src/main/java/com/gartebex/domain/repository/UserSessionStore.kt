/*
 * Declares the session store, which the app reads and writes synchronously. It holds onboarding
 * and login flags, user phone, name and id, auth token, payment method with a separate nullable
 * cache, home, work and indexed addresses, tariff, map bounds, car types, bonuses and timestamps.
 * It also has clear and reset calls and app start and stop hooks. Only getUserIdObservable returns
 * an Rx type.
 */
package com.gartebex.domain.repository

import com.gartebex.model.network.GeoRectangle
import com.gartebex.model.network.OrderOption
import com.gartebex.models.preferences.PaymentMethodPreferenceModel
import com.gartebex.models.ui.Address2
import com.gartebex.models.ui.ClientAddress
import com.gartebex.models.ui.TimeSetting
import io.reactivex.rxjava3.core.Single
import java.math.BigDecimal

interface UserSessionStore {
    fun isOnboardingDone(): Boolean
    fun isLoggedIn(): Boolean
    fun getAppVersion(): Int
    fun getUserPhone(): String
    fun getUserName(): String
    fun getPaymentMethod(): PaymentMethodPreferenceModel
    /**
     * Nullable counterpart to getPaymentMethod and written through setPaymentMethodCache, while
     * getPaymentMethod itself can never return null by its signature.
     */
    fun getPaymentMethodCache(): PaymentMethodPreferenceModel?
    fun getDeviceToken(): String?
    fun getWorkAddress(): ClientAddress?
    fun getTimestamp(): Long
    fun getRating(): Float
    fun getFavoriteIds(): List<Long>?
    fun getLastOrderId(): Long?
    fun getAddressAt(index: Int): Address2

    fun getCarTypes(): List<OrderOption>?

    fun getRecentAddresses(): List<Address2>

    fun getSettings(): GeoRectangle?

    fun onAppStart()

    fun onAppStop()

    fun setUserId(userId: Long)
    fun setToken(token: String?)

    fun clearAuth()

    fun clearUserData()

    fun setHomeAddress(clientAddress: ClientAddress)
    fun setWorkAddressCache(clientAddress: ClientAddress)
    fun setDefaultAddress(clientAddress: Address2)
    fun setTariff(timeSetting: ClientAddress.AddressDetails)
    fun clearTariff()
    fun setSettings(settings: GeoRectangle?)
    fun removeAddressAt(index: Int)
    /**
     * Works by index like getAddressAt and removeAddressAt, but it stores a ClientAddress while
     * getAddressAt returns an Address2.
     */
    fun setAddressAt(index: Int, clientAddress: ClientAddress)
    fun clearDeviceId()
    fun selectSettingsById(value: Long)
    fun clearFavorites()
    fun clearPreferences()
    fun setMapBounds(west: Int, east: Int)
    fun clearCache()
    fun resetSettings()
    fun setPaymentMethod(paymentMethod: PaymentMethodPreferenceModel)
    fun setPaymentMethodCache(paymentMethodPreference: PaymentMethodPreferenceModel)
    fun resetOrder()
    fun setBonuses(balance: BigDecimal)
    /**
     * Takes the timestamp as a String, while getTimestamp returns a Long.
     */
    fun setTimestamp(timestamp: String)
    fun setCarTypes(carTypes: List<OrderOption>)
    fun setUserPhone(phone: String)
    fun getUserIdObservable(): Single<Long>
    fun getTimeSetting(): TimeSetting
}
