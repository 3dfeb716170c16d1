/*
 * Exposes the chosen service's settings: plain values for name, kind, description, option value,
 * tariff, options and flags, and Singles for server time, map provider, first-screen data and the
 * service with payment; tariff, location, serviceOptions and paymentEnabled may be null.
 */
package com.gartebex.domain.repository

import com.gartebex.models.ui.FirstScreenInfo
import com.gartebex.models.ui.ServerTime
import com.gartebex.models.ui.ServiceKind
import com.gartebex.models.ui.ServiceModel
import com.gartebex.models.ui.ServiceOption
import com.gartebex.models.ui.ServiceSettingsInfo
import io.reactivex.rxjava3.core.Single

interface ServiceUseCase {
    val serviceOptionValue: String
    val serverTime: Single<ServerTime>
    val loadedData: Single<FirstScreenInfo>
    val tariff: ServiceKind?
    val serviceName: String
    val mapProvider: Single<String>
    val serviceKind: String
    val location: ServiceSettingsInfo?
    val serviceDescription: String
    val serviceOptions: List<ServiceOption>?
    val paymentEnabled: Boolean?
    val isDisabledSetting: Boolean
    val isNotAdvanced: Boolean
    fun requestServiceWithPayment(): Single<ServiceModel>
}
