/*
 * Pairs a payment method with the current city id, which may be null.
 */
package com.gartebex.model.network

data class ParamsServiceBodyNetworkModel(val paymentMethod: PaymentMethodNetworkModel, val currentCityId: String?)
