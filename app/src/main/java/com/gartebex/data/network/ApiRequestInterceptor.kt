/*
 * Runs once per outgoing request and reads the preferences afresh each time, so a changed
 * registration or language applies to the next call.
 */
package com.gartebex.data.network

import com.gartebex.data.repositories.dataSourceImpl.ClientPreferencesDataSourceImpl
import com.gartebex.data.repositories.dataSourceImpl.OrderDraftState
import com.gartebex.domain.datasource.LocationDataSource
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the client's registration, language and last location to every request.
 */
class ApiRequestInterceptor(
    private val appState: OrderDraftState,
    private val locationDataSource: LocationDataSource,
    private val preferences: ClientPreferencesDataSourceImpl
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        // header() replaces any value already set under the same name.
        val builder = chain.request().newBuilder()
            .header("X-Reg-Id", preferences.getRegId().toString())
            .header("X-Reg-Key", preferences.getRegKey())
            .header("Accept-Language", preferences.getLanguageAcronym())
        // The order draft's location wins and the last fix is the fallback; with neither, the
        // header is skipped. A known position goes out as, e.g., 52.52,13.405.
        val location = appState.location.get() ?: locationDataSource.getLastLocation()
        if (location != null) {
            builder.header("X-Location", "${location.latitude},${location.longitude}")
        }
        return chain.proceed(builder.build())
    }
}
