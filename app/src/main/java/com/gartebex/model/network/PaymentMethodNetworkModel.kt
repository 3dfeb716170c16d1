package com.gartebex.model.network

/** A payment method: [kind] ("cash", "credit_card", "contractor", "personal_account"...) and which one of that kind. */
data class PaymentMethodNetworkModel(
    val kind: String,
    val id: Long?,
    val name: String?,
    val details: String?
)
