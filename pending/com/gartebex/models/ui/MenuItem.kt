package com.gartebex.models.ui

/** A link of the side menu. */
data class MenuItem(val title: String, val link: String)
