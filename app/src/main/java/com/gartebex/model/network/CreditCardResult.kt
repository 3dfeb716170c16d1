package com.gartebex.model.network

/** The page where the card is added. */
data class CreditCardResult(val redirectUrl: String)
