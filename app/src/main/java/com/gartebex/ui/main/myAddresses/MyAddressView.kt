/*
 * Commands the address-list presenter can send to its screen.
 */
package com.gartebex.ui.main.myAddresses

import com.gartebex.models.ui.FavoriteAddress

import moxy.MvpView
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Under SkipStrategy a command reaches the screen only if a view is attached at that moment, and
 * none are replayed later.
 */
@StateStrategyType(SkipStrategy::class)
interface MyAddressView : MvpView {
    fun showAddresses(addresses: List<FavoriteAddress>?)

    fun showEmptyState()

    fun removeAddress(id: Long)

    fun showAlert(title: String, content: String)

    fun showMessage(message: String)
}
