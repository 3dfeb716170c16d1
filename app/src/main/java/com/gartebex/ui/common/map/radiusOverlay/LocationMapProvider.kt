package com.gartebex.ui.common.map.radiusOverlay

import com.gartebex.ui.common.map.MapContractView

/** A parent fragment that hands its child overlays the map they can move. */
interface LocationMapProvider {
    fun provideLocationMap(): MapContractView?
}
