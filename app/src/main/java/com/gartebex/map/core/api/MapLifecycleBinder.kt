package com.gartebex.map.core.api

/** The screen that currently receives map events; */
object MapLifecycleBinder {
    var listener: MapEventsListener? = null
        private set

    fun bind(listener: MapEventsListener) {
        this.listener = listener
    }
}
