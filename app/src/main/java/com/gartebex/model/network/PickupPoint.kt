package com.gartebex.model.network

/** A place where cars pick clients up. */
data class PickupPoint(val id: Long, val address: AddressDetails, val info: PointInfo?, val isSelected: Boolean)
