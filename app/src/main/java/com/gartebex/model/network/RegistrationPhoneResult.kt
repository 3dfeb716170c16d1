package com.gartebex.model.network

/** The registration request queued: its [id], to confirm the code against. */
data class RegistrationPhoneResult(val id: Long, val key: String? = null)
