/*
 * Wraps a whole route, stops with their door details, in one object.
 */
package com.gartebex.model.network

data class RouteUpdateRequest(val route: List<OrderHistoryAddress>)
