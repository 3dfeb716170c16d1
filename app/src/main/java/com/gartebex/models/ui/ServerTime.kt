package com.gartebex.models.ui

import java.util.TimeZone

/** The server's clock: [time] as text, its [timeZone], and how far the device clock is ahead. */
data class ServerTime(val time: String, val timeZone: TimeZone, val offsetMillis: Long)
