/*
 * The id of a newly created hitchhike order.
 */
package com.gartebex.model.network

data class HitchhikeOrderResult(val id: Long)
