package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator

/** The car that takes an order. [name] is a display name that replaces brand and model when set. */
data class CarInfo(
    val brand: String,
    val model: String,
    val color: String,
    val regNum: String,
    val name: String? = null,
    val orderId: Long = 0L
) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<CarInfo>()
    }
}
