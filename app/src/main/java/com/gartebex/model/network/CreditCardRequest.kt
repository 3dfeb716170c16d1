package com.gartebex.model.network

/** Asks for the page where a card is added; it carries no card data. */
class CreditCardRequest
