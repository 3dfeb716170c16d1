package com.gartebex.ui.common.map.mapImplementation

import com.gartebex.ui.common.map.MapContractView

/** The embedded map of tracking and history details: */
interface MapImplementationView : MapContractView {
}
