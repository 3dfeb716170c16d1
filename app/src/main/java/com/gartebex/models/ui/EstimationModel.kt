package com.gartebex.models.ui

import com.gartebex.domain.model.GeoPoint

/** The estimates of a route in each tariff asked for, with the route's line. */
data class EstimationModel(val estimates: Map<Long, EstimateOrder>, val route: List<GeoPoint>)
