package com.gartebex.model.network

/** An order of the client's list: its state, its route as text, its car once there is one. */
data class OrderShort(
    val id: Long,
    val stateId: Int,
    val route: List<String>,
    val orderTime: String? = null,
    val car: CarNetworkModel? = null
)
