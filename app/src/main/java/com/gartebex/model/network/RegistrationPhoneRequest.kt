package com.gartebex.model.network

import com.google.gson.annotations.SerializedName

/**
 * [confirmationType] says how the code is sent ("sms", "call"); [countryId] (the data source's name) is the referral
 * code an invitation link left, null without one.
 */
data class RegistrationPhoneRequest(val confirmationType: String, val phone: String,
                                    @SerializedName("referralCode") val countryId: String?)
