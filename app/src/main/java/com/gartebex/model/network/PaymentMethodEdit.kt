/*
 * Names a payment method by kind and optional id, without name or details.
 */
package com.gartebex.model.network

data class PaymentMethodEdit(val kind: String, val id: Long?)
