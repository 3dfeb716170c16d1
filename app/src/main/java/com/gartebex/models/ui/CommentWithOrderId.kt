/*
 * Carries an order id, with a comment that may be null, through a Bundle as one Serializable.
 */
package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator

data class CommentWithOrderId(val orderId: Long, val comment: String?) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<CommentWithOrderId>()
    }
}
