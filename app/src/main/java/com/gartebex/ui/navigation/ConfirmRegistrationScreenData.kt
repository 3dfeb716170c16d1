package com.gartebex.ui.navigation

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator

/** The phone number the code was sent to, and the key of the screen to open once it is confirmed. */
data class ConfirmRegistrationScreenData(
        val phoneNumber: String?,
        val backToScreenKey: String?
) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<ConfirmRegistrationScreenData>()
    }
}
