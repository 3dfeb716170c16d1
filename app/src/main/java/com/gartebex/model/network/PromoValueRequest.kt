/*
 * Wraps one promo value string in an object with a single field.
 */
package com.gartebex.model.network

data class PromoValueRequest(val value: String)
