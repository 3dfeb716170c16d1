package com.gartebex.model.network

/** The client's personal account as the backend sends it; [zoom] is a number as text. */
data class RemoteRideSettings(val radius: Int, val zoom: String)
