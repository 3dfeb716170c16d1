package com.gartebex.ui.navigation

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator
import com.gartebex.models.ui.FavoriteAddress

/** screenKey: the address searched (departure, destination, my address); backScreenKey: who asked. */
data class GeocodingScreenData(
        val screenKey: String,
        val backScreenKey: String,
        val isAddressSelectable: Boolean = false,
        val myAddress: FavoriteAddress? = null
) : SerialParcelable {

    /** Index of the destination being edited. */
    var currentAddressPosition: Int = -1

    /** Name of the destination being edited, shown in the search field. */
    var selectedAddress: String? = null

    companion object {
        @JvmField
        val CREATOR = serialCreator<GeocodingScreenData>()
    }
}
