package com.gartebex.model.network

/** [confirmationType] says how the code is sent ("sms", "call"). */
data class RegistrationPhoneRequest(val confirmationType: String, val phone: String, val countryId: String?)
