/*
 * Pairs a tariff id with option ids, which may be null rather than empty.
 */
package com.gartebex.model.network

data class TariffRequest(val tariffId: Long, val optionIds: List<Long>?)
