package com.gartebex.models.network

/** The page where the card is added. */
data class CreditCardResult(val redirectUrl: String)
