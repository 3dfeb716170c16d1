/*
 * Takes every map command and its strategy from MapContractViewState unchanged.
 */
package com.gartebex.ui.common.map.mapImplementation

import com.gartebex.ui.common.map.MapContractViewState

class MapImplementationViewState : MapContractViewState<MapImplementationView>(), MapImplementationView {
}
