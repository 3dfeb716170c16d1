package com.gartebex.models.ui

/** When the order is wanted: [type] "now" or "absolute", [value] the time for an absolute one. */
data class TimeSetting(val type: String = "now", val value: String = "0")
