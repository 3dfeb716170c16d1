package com.gartebex.domain.model

/** The bubble over a pickup point's marker, telling what the point is. */
data class PickupPointBubble(val pickupPoint: MapMarker, val info: PointInfo?)
