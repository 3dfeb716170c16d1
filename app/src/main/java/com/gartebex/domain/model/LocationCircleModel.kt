package com.gartebex.domain.model

import android.location.Location
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/** The client's location drawn as a circle of its accuracy, with an icon in the middle. */
data class LocationCircleModel(
    val location: Location,
    @ColorRes val strokeColor: Int,
    @ColorRes val fillColor: Int,
    val strokeWidth: Float,
    @DrawableRes val iconRes: Int
)
