/*
 * Passes the picked hour and minute to the presenter's onTimeSet.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

class TimeListener(private val fragment: HitchhikingFilterFragment) : (Int, Int) -> Unit {
    override fun invoke(hour: Int, minute: Int) {
        fragment.presenter.onTimeSet(hour, minute)
    }
}
