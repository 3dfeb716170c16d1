/*
 * One titled amount of an order's bill that can travel in a Bundle.
 */
package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator
import java.math.BigDecimal

/** One line of an order's bill. */
data class CheckItem(val title: String, val value: BigDecimal) : SerialParcelable {

    /**
     * CREATOR reads the whole item back as one Serializable.
     */
    companion object {
        @JvmField
        val CREATOR = serialCreator<CheckItem>()
    }
}
