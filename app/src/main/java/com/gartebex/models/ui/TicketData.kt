package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator

/** What a new hitchhike ticket starts from. */
data class TicketData(val origin: String?, val destination: String?, val time: Long?) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<TicketData>()
    }
}
