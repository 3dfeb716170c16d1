package com.gartebex.model.network

/**
 * The service that serves the client's area: how it works ([kind]: "simple", "advanced", "stub";
 * "same" when it has not changed since [currentCityId] was sent), its loyalty program type, its tariffs.
 */
data class OrderHolder(
    val kind: String = "",
    val lptype: String = "",
    val currentCityId: String? = null,
    val description: String = "",
    val tariffs: List<GeoRectangle>? = null,
    val order: Order? = null,
    val profile: Profile? = null
) {
    data class Order(
        val kind: String?,
        val maps: List<String>?,
        val paymentEnabled: Boolean?,
        val currencyInfo: CurrencyInfo?,
        val settings: Settings?
    )

    /** [code] is what the screens show after a price. */
    data class CurrencyInfo(val code: String)

    /** [mode] "no" turns location off; [geocoding] names the geocoding services to try, in order. */
    data class Settings(val mode: String?, val maps: List<String>?, val geocoding: List<String>?)

    data class Profile(val user: User?)

    data class User(val name: String?)
}
