package com.gartebex.model.network

/** A country the client can register from: ISO [code], [dialCode], the phone [mask] and its [hint]. */
data class Country(val id: String, val code: String, val dialCode: String, val mask: String, val hint: String)
