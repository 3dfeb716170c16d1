package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator
import java.math.BigDecimal

/** A hitchhike ticket the client posted; [type] lists what is carried ("Passenger", "Cargo", "Package"). */
data class ClientTicket(
    val id: Long,
    val originAddress: String,
    val destinationAddress: String,
    val date: Long,
    val price: BigDecimal,
    val comment: String?,
    val tags: String?,
    val type: List<String>?
) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<ClientTicket>()
    }
}
