package com.gartebex.model.network

/** The client's personal account: its [balance], and the map [zoom] (a number as text) and search [radius] in metres. */
data class RemoteRideSettings(val balance: Float, val radius: Int, val zoom: String)
