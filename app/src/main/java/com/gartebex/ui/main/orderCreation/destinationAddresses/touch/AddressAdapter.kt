package com.gartebex.ui.main.orderCreation.destinationAddresses.touch

/** A list whose rows can be dragged to another position. */
interface AddressAdapter {
    fun onItemMove(from: Int, to: Int)
}
