package com.gartebex.models.network

data class RouteUpdateRequest(val route: List<OrderHistoryAddress>)
