/*
 * Carries an order's options through a Bundle as one Serializable, so each OrderOption in the list
 * must be Serializable.
 */
package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator

data class OptionsWithOrderId(val orderId: Long, val options: List<OrderOption>) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<OptionsWithOrderId>()
    }
}
