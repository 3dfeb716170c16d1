package com.gartebex.model.network

/** The estimates per tariff, and the route's line as [lng, lat] pairs. */
data class EstimationResult(val estimations: List<Estimation>, val route: List<List<Double>>?) {

    /** [cost] the price; [arrivalTime] the minutes until a car comes. */
    data class Estimation(val tariffId: Long, val cost: Double?, val arrivalTime: Int?)
}
