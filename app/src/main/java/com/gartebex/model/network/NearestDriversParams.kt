/*
 * Pairs a payment method with a tariff id in one value.
 */
package com.gartebex.model.network

data class NearestDriversParams(val paymentMethod: PaymentMethodNetworkModel, val tariffId: Long)
