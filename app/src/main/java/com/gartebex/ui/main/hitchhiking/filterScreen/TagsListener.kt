/*
 * Passes the chosen tags, null included, to the presenter's filter.
 */
package com.gartebex.ui.main.hitchhiking.filterScreen

class TagsListener(private val fragment: HitchhikingFilterFragment) : (String?) -> Unit {
    override fun invoke(value: String?) {
        fragment.presenter.onTagsSet(value)
    }
}
