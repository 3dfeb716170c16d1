package com.gartebex.model.network

/** A confirmed registration: the client's [id] and secret [key]. */
data class RegistrationResult(val id: Long, val key: String)
