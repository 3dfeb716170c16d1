/*
 * Carries one order row between screens as a SerialParcelable; Stop implements Serializable so the
 * route's elements can be written with the rest of the object.
 */
package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator
import java.io.Serializable

/** An order as the order lists show it. */
data class ShortOrderInfo(
    val id: Long,
    val stateId: Int,
    val route: List<Stop>,
    val orderTime: String? = null,
    val car: CarInfo? = null
) : SerialParcelable {

    data class Stop(val address: String) : Serializable

    companion object {
        @JvmField
        val CREATOR = serialCreator<ShortOrderInfo>()
    }
}
