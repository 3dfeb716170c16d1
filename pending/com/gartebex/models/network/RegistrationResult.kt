package com.gartebex.models.network

/** A confirmed registration: the client's [id] and secret [key]. */
data class RegistrationResult(val id: Long, val key: String)
