/*
 * Hands each typed destination pattern to the filter fragment's presenter as an address search.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

class DestinationPatternCallback(private val fragment: HitchhikingFilterFragment) :
    Function1<String, Unit> {

    override fun invoke(addressDestinationPattern: String) {
        fragment.presenter.searchAddresses(addressDestinationPattern)
    }
}
