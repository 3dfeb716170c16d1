package com.gartebex.domain.model

import com.gartebex.models.ui.ClientAddress

/** A pickup point: its address, what it is, and whether the client chose it. */
data class MarkerSelectionState(val address: ClientAddress, val info: PointInfo?, val isSelected: Boolean)
