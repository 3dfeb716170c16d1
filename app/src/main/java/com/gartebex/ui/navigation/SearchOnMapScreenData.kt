package com.gartebex.ui.navigation

import com.gartebex.models.SerialParcelable
import com.gartebex.models.serialCreator

/** sourceScreen: key of the address search that opened the map, whose data geocodingScreenData holds. */
data class SearchOnMapScreenData(
        val sourceScreen: String?,
        val geocodingScreenData: GeocodingScreenData? = null
) : SerialParcelable {

    companion object {
        @JvmField
        val CREATOR = serialCreator<SearchOnMapScreenData>()
    }
}
