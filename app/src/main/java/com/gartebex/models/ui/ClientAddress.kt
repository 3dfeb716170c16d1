package com.gartebex.models.ui

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator
import java.io.Serializable

/**
 * An address of a route with what the driver needs at the door. [id] is the pickup point the
 * address is tied to, if any.
 */
data class ClientAddress(
    val address: Address2,
    val id: Long? = null,
    var details: AddressDetails = AddressDetails()
) : SerialParcelable {

    data class AddressDetails @JvmOverloads constructor(
        var entrance: String? = null,
        var flat: String? = null,
        var comment: String? = null
    ) : Serializable {
        /** The flat, under the name a running order's details are sent by: one value, not two. */
        val floor: String? get() = flat
    }

    companion object {
        @JvmField
        val CREATOR = serialCreator<ClientAddress>()
    }
}
