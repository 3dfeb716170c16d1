package com.gartebex.data.network

/**
 * Backend error codes whose own message is shown to the user.
 */
object NetworkErrorCodes {
    const val WRONG_CONFIRMATION_CODE = -10008
    const val ORDER_OPTIONS_NOT_CHANGED = -10015
    const val SERVICE_UNAVAILABLE = -41308
    const val NOT_IN_LOYALTY_PROGRAM = -60009

    @JvmStatic
    fun getErrorCodes(): List<Int> =
        listOf(WRONG_CONFIRMATION_CODE, ORDER_OPTIONS_NOT_CHANGED, SERVICE_UNAVAILABLE, NOT_IN_LOYALTY_PROGRAM)
}
