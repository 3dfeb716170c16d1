package com.gartebex.model.network

/** When an order is wanted, as sent: [type] and the time as "yyyy-MM-dd'T'HH:mm:ss". */
data class TimeSpanText(val type: String, val value: String)
