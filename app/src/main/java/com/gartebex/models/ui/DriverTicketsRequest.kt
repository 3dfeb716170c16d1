package com.gartebex.models.ui

/** A search for drivers' hitchhike tickets around a point. */
data class DriverTicketsRequest(
    val lat: Double?,
    val lng: Double?,
    val radius: Int?,
    val limit: Int?,
    val offset: Int?,
    val status: String?
)
