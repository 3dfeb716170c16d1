package com.gartebex.models.ui

import java.io.Serializable

/** The estimate of an order in one tariff: its price, and the minutes until a car arrives. */
data class EstimateOrder(val tariffId: Long, val cost: Double?, val arrivalTime: Int?) : Serializable
