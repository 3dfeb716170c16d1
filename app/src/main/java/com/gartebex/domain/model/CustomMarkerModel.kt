/*
 * Pairs a drawable icon with the map point where it is drawn.
 */
package com.gartebex.domain.model

import androidx.annotation.DrawableRes

data class CustomMarkerModel(@DrawableRes val iconRes: Int, val position: GeoPoint)
