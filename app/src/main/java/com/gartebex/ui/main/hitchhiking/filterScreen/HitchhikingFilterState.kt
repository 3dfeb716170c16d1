/*
 * Holds the hitchhiking filter's current values in mutable fields; isDefaultFilter is recomputed
 * on every read and is true only when all texts are blank, tags null or blank, and both day values
 * null.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

class HitchhikingFilterState(
    var originAddressName: String = "",
    var destinationAddressName: String = "",
    var timeTicket: String = "",
    var tags: String? = null,
    var dayTicket:Pair<Int?,Int?> = Pair(null,null)
) {

    val isDefaultFilter: Boolean
        get() =
            originAddressName.isBlank() &&
                    destinationAddressName.isBlank() &&
                    timeTicket.isBlank() &&
                    tags.isNullOrBlank() &&
                    dayTicket.first == null &&
                    dayTicket.second == null
}
