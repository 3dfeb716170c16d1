package com.gartebex

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.gartebex.client.milleniumtashkent.R

/**
 * The states an order goes through, as the order screens show them. [stateId] is the backend's
 * status code of the state; the screens also branch on the ordinal, so the order of the entries
 * stays as it is.
 */
enum class OrderState(
    val stateId: Int?,
    @StringRes val stateText: Int?,
    @StringRes val stateAdditionalText: Int?,
    @DrawableRes val imageResource: Int,
    val isShowAnimation: Boolean,
    val isShowButtonDeleteOrder: Boolean,
    val isShowButtonZoomMaps: Boolean
) {
    UNDEFINED(null, null, null, R.drawable.ic_order_state_undefined, false, false, false),
    CREATE(1, R.string.order_state_create, R.string.order_state_create_additional, R.drawable.ic_order_state_create, true, true, false),
    RESERVED(2, R.string.order_state_reserved, R.string.order_state_reserved_additional, R.drawable.ic_order_state_reserved, false, true, true),
    WAITING(3, R.string.order_state_waiting, R.string.order_state_waiting_additional, R.drawable.ic_order_state_waiting, false, false, true),
    WORK(4, R.string.order_state_work, null, R.drawable.ic_order_state_work, false, false, true),
    COMPLETED(5, R.string.order_state_completed, null, R.drawable.ic_order_state_completed, false, false, false),
    CANCELED(6, R.string.order_state_canceled, null, R.drawable.ic_order_state_canceled, false, false, false),
    PRE_ORDER(7, R.string.order_state_pre_order, R.string.order_state_pre_order_additional, R.drawable.ic_order_state_pre_order, false, true, false),
    PRE_ORDER_RESERVED(8, R.string.order_state_pre_order_reserved, null, R.drawable.ic_order_state_reserved, false, true, true);

    companion object {
        /** The state of an order's status code; an unknown code gives UNDEFINED. */
        @JvmStatic
        fun fromStatus(status: Int?): OrderState = fromId(status)

        @JvmStatic
        fun fromId(stateId: Int?): OrderState = values().firstOrNull { it.stateId == stateId } ?: UNDEFINED
    }
}
