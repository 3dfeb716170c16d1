package com.gartebex.models.ui

/** A tariff of the service with the options it offers. */
data class ServiceOption(
    val id: Long,
    val name: String,
    val description: String?,
    val options: List<OrderOption>
)
