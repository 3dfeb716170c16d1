/*
 * Implements ServiceUseCase by combining remote calls with the OrderHolder kept in
 * getDriverStatusRef. requestServiceWithPayment is the main path: it loads payment methods and
 * falls back to cash if the saved method is not among them. It then requests service details with
 * the payment method and current city id, lets onServiceLoaded store the new holder and publish
 * CurrentService, and maps the result to ServiceModel. Most getters cast the stored reference to
 * OrderHolder, so they expect a holder to be stored there before they are read. Other members
 * cover server time, order cancellation and sending the SMS code.
 */
package com.gartebex.repository.impl

import com.gartebex.LoyaltyProgramType
import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.CurrentService
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.UpdatePaymentMethods
import com.gartebex.domain.repository.ServiceUseCase
import com.gartebex.models.AddressMappers
import com.gartebex.model.AppModels
import com.gartebex.model.network.OrderHolder
import com.gartebex.model.network.ParamsServiceBodyNetworkModel
import com.gartebex.model.network.PaymentMethodNetworkModel
import com.gartebex.models.preferences.PaymentMethodPreferenceModel
import com.gartebex.models.toServiceOption
import com.gartebex.models.ui.FirstScreenInfo
import com.gartebex.models.ui.ServerTime
import com.gartebex.models.ui.ServiceKind
import com.gartebex.models.ui.ServiceModel
import com.gartebex.models.ui.ServiceOption
import com.gartebex.models.ui.ServiceSettingsInfo
import com.gartebex.util.ViewUtils
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import org.joda.time.format.ISODateTimeFormat
import java.text.SimpleDateFormat
import java.util.Locale

internal class ServiceRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl,
    private val rxBusCommon: RxBusCommon
) : ServiceUseCase {

    /**
     * Clearing the city id makes the next details request carry a null city.
     */
    fun clearPreviousServiceId() {
        generalDataSource.getCurrentCityRef().set(null)
    }

    override val serviceOptionValue: String
        get() {
            // Gives the currency code, or an empty string when the order or its currency info is
            // null.
            return (generalDataSource.getDriverStatusRef().get() as OrderHolder).order?.currencyInfo?.code.orEmpty()
        }


    override val serverTime: Single<ServerTime>
        get() = generalDataSource.getRemoteVersion()
            .map {
                // The parser keeps the offset from the string, so dt.zone is the server's offset
                // zone rather than the device's.
                val dt = ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(it)
                val timeZone = dt.zone.toTimeZone()
                // Locale.ENGLISH keeps day and month names in English on every device locale.
                val formatter = SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z", Locale.ENGLISH)
                formatter.timeZone = timeZone
                // Seconds are reset to "00" in the formatted server time
                val data = formatter.format(System.currentTimeMillis()).run {
                    // With the pattern ending in " Z" (for example " +0300"), the last six
                    // characters are the offset, so indices length-8 to length-6 are the seconds
                    // digits; "10:15:42 +0300" becomes "10:15:00 +0300".
                    replaceRange(length - 8, length - 6, "00")
                }
                // The third value is local time minus server time: a local clock at 10,000 ms and
                // a server time of 9,400 ms give 600.
                ServerTime(data, timeZone, System.currentTimeMillis() - dt.millis)
            }


    fun cancelOrder(id: Long): Completable = generalDataSource.cancelOrder(id)

    override val loadedData: Single<FirstScreenInfo>
        get() = generalDataSource.getRemoteOptions()


    override val tariff: ServiceKind?
        get() = (generalDataSource.getDriverStatusRef().get() as OrderHolder).order?.let {
            // The value is null when the stored holder has no order.
            AddressMappers.toServiceKind(it).type
        }

    override val serviceName: String
        get() {
            return (generalDataSource.getDriverStatusRef().get() as OrderHolder).lptype
        }

    override val mapProvider: Single<String>
        get() {
            // Uses the first map entry, or "osm" when the order or its maps are null.
            return Single.just((generalDataSource.getDriverStatusRef().get() as OrderHolder).order?.maps?.get(0) ?: "osm")
        }

    override val serviceKind: String
        get() {
            return (generalDataSource.getDriverStatusRef().get() as OrderHolder).kind
        }


    override val location: ServiceSettingsInfo?
        get() {
            // The value is null when the order or its settings are absent.
            return (generalDataSource.getDriverStatusRef().get() as OrderHolder).order?.settings?.let {
                ServiceSettingsInfo(
                    it.mode,
                    it.maps
                )
            }
        }


    override val serviceDescription: String
        get() {
            return (generalDataSource.getDriverStatusRef().get() as OrderHolder).description
        }

    override val serviceOptions: List<ServiceOption>?
        get() {
            // The value is null when the holder has no tariffs; otherwise each tariff is converted
            // in order.
            return (generalDataSource.getDriverStatusRef().get() as OrderHolder).tariffs?.run {
                map {
                    it.toServiceOption()
                }
            }
        }


    override val paymentEnabled: Boolean?
        get() {
            return (generalDataSource.getDriverStatusRef().get() as OrderHolder).order?.paymentEnabled
        }


    override val isDisabledSetting: Boolean
        get() {
            // True only when the settings mode is exactly "no"; a missing order or settings gives
            // false.
            return (generalDataSource.getDriverStatusRef().get() as OrderHolder).order?.settings?.mode == "no"
        }

    override val isNotAdvanced: Boolean
        get() {
            // A null tariff also counts as not advanced.
            return tariff != ServiceKind.ADVANCED
        }


    private fun onPayInfoLoaded(
        savedPaymentMethodByUser: PaymentMethodNetworkModel,
        loadedPayInfo: List<AppModels.PaymentMethod>
    ): Single<ServiceModel> {
        var savedPaymentMethod = savedPaymentMethodByUser
        val matchPredicate =
            TariffMatchPredicate(savedPaymentMethod)
        // Falls back to cash when the saved payment method is not among the loaded ones
        if (!ViewUtils.containsMatch(loadedPayInfo, matchPredicate)) {
            val cash = AppModels.Cash()
            // The cash entry is built from the default AppModels.Cash values, then stored as the
            // selected method so later requests reuse it.
            val cashPaymentMethod = PaymentMethodNetworkModel(cash.kind, cash.id, cash.name, cash.details)
            generalDataSource.setSelectedPaymentMethod(
                PaymentMethodPreferenceModel(
                    cashPaymentMethod.kind,
                    cashPaymentMethod.id,
                    cashPaymentMethod.name,
                    cashPaymentMethod.details
                ))
            clearPreviousServiceId()
            // Subscribers are told that the payment methods changed because the saved choice was
            // replaced.
            rxBusCommon.publish(
                UpdatePaymentMethods()
            )
            savedPaymentMethod = cashPaymentMethod
        }
        // The city id is read here, after any clearing above, so a cash fallback always sends a
        // null city.
        val paramsServiceBodyNetworkModel =
            ParamsServiceBodyNetworkModel(savedPaymentMethod, generalDataSource.getCurrentCityRef().get())
        return generalDataSource.getRemoteDetails(paramsServiceBodyNetworkModel)
            .flatMap { service: OrderHolder ->
                onServiceLoaded(
                    service
                )
            }
            .map { AddressMappers.toServiceModel(it) }
    }

    private fun onServiceLoaded(service: OrderHolder): Single<OrderHolder> {
        // For kind "same" nothing stored is replaced and no event is published; the previously
        // stored holder is returned.
        if (service.kind != "same") {
            generalDataSource.getDriverStatusRef().set(service)
            generalDataSource.getCurrentCityRef().set(service.currentCityId)
            service.tariffs?.firstOrNull()?.let {
                // The bid and orders map are taken from the first tariff only when no time-start
                // status is stored, keyed by that tariff's id.
                if (generalDataSource.getTimeStartStatus() == null) {
                    generalDataSource.setCurrentBid(it)
                    generalDataSource.setOrdersMap(mapOf(it.id to it.options))
                }
            }
            if (service.lptype == LoyaltyProgramType.NONE.lpType) {
                // The balance is cleared when the loyalty program type is NONE.
                generalDataSource.setBalance(null)
            }
            rxBusCommon.publish(CurrentService(AddressMappers.toServiceModel(service)))
        }
        // Reading the reference back returns either the holder just stored or the earlier one for
        // "same".
        return Single.just(generalDataSource.getDriverStatusRef().get())
    }


    fun setServerTime(serverTime: ServerTime) {
        generalDataSource.setLastSyncTime(serverTime.time)
        generalDataSource.setTimeZone(serverTime.timeZone)
    }

    fun submitPhoneNumber(): Completable {
        val currentUser = generalDataSource.getPhoneNumber()
        // Spaces are removed, so "12 34" becomes "1234"; a missing phone sends an empty string.
        val phone = currentUser?.replace(" ", "") ?: ""
        return generalDataSource.sendSmsCode(phone)
    }

    override fun requestServiceWithPayment(): Single<ServiceModel> {
        val client = generalDataSource.getSavedPaymentMethod()
        val paymentMethodModel =
            AddressMappers.toNetworkModel(client)
        return generalDataSource
            .getRemotePaymentMethods()
            .onErrorReturnItem(listOf(AppModels.Cash()))
            .flatMap { loadedPayInfo: List<AppModels.PaymentMethod> ->
                onPayInfoLoaded(paymentMethodModel,
                    loadedPayInfo)
            }
    }
}
