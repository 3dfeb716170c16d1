/*
 * Holds an active order for the screens, built by Mappers from the network OrderInfo2, and travels
 * in Bundles as one Serializable. Every nested value, including Check, its items, CostInfo and
 * each address, must therefore be Serializable too.
 */
package com.gartebex.models.ui

import com.gartebex.model.AppModels
import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator
import java.io.Serializable
import java.math.BigDecimal

/** An active order as the order screens show it. */
data class OrderInfo(
    val id: Long,
    val status: Int,
    val addresses: List<ClientAddress>,
    val cost: CostInfo,
    val check: Check,
    val car: CarInfo? = null,
    val preOrderTime: String? = null,
    val driverPhone: String? = null,
    val dispatcherPhone: String? = null,
    val usedBonuses: BigDecimal? = null,
    val paymentMethod: AppModels.PaymentMethod? = null,
    val comment: String? = null,
    val costChangeStep: BigDecimal? = null,
    val isProlongable: Boolean = false,
    val options: List<OrderOption> = emptyList()
) : SerialParcelable {

    /** The bill of the order: its lines and what it comes to. */
    data class Check(val items: List<Item>?, val total: BigDecimal) : Serializable {
        /**
         * Serializable like Check, so the bill's lines survive the Parcel.
         */
        data class Item(val title: String, val cost: BigDecimal) : Serializable
    }

    /**
     * CREATOR lets Android rebuild the order from a Parcel by reading it back as one Serializable.
     */
    companion object {
        @JvmField
        val CREATOR = serialCreator<OrderInfo>()
    }
}
