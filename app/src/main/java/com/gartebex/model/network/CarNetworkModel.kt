/*
 * A car as the backend describes it; its name may be absent.
 */
package com.gartebex.model.network

data class CarNetworkModel(
    val brand: String,
    val model: String,
    val color: String,
    val regNum: String,
    val name: String? = null
)
