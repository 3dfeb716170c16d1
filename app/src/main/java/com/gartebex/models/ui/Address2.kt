package com.gartebex.models.ui

import com.gartebex.domain.model.GeoPoint
import java.io.Serializable

/**
 * An address as the screens show it: [name] is the street line, [description] the rest of the
 * address, [city] the locality it lies in.
 */
data class Address2(
    var name: String = "",
    val description: String = "",
    val city: String? = null,
    val position: GeoPoint? = null
) : Serializable {

    val title: String get() = name

    val shortAddress: String get() = name

    val fullAddress: String get() = listOf(name, description).filter { it.isNotEmpty() }.joinToString(", ")

    val detailedName: String get() = listOf(name, city.orEmpty()).filter { it.isNotEmpty() }.joinToString(", ")

    val cityName: String get() = city.orEmpty()

    /** The street line first, the rest of the address second. */
    val nameParts: Pair<String, String> get() = name to description
}
