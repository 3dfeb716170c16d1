package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator

/** One of the user's saved addresses: [name] is the user's own name for it, may be empty. */
data class FavoriteAddress(
    val id: Long,
    var name: String,
    val details: ClientAddress
) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<FavoriteAddress>()
    }
}
