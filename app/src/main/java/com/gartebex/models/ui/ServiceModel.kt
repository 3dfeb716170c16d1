package com.gartebex.models.ui

/** The service that serves the client's area, as loaded for the chosen payment method. */
data class ServiceModel(
    val kind: String,
    val message: String?,
    val settingsList: List<ServiceOption>?,
    val config: Config?
) {
    data class Config(val type: ServiceKind)
}
