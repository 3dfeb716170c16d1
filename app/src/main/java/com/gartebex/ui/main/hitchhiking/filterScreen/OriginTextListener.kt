/*
 * Forwards each origin text change to the presenter's origin search.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

class OriginTextListener(private val fragment: HitchhikingFilterFragment) : (String) -> Unit {
    override fun invoke(value: String) {
        fragment.presenter.onOriginQueryChanged(value)
    }
}
