package com.gartebex.domain.model

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

/** A marker of a place on the map: its icon, tinted with [strokeColor] when one is given, and its [label]. */
data class MapMarker(
    val id: Long,
    val position: GeoPoint?,
    @DrawableRes val iconRes: Int,
    @ColorInt val strokeColor: Int? = null,
    val label: String = ""
)
