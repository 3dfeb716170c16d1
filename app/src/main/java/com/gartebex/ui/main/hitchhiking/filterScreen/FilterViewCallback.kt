package com.gartebex.ui.main.hitchhiking.filterScreen

/** The filter header: a tap picks a value, the cross clears it. */
interface FilterViewCallback {
    fun onPickOrigin()
    fun onPickDestination()
    fun onPickTime()
    fun onPickDay()
    fun onPickTags()
    fun onClearOrigin()
    fun onClearDestination()
    fun onClearTime()
    fun onClearDay()
    fun onClearTags()
}
