package com.gartebex.models.ui

/** A language the app offers: its [acronym] ("en"), its own [name], and whether it is chosen. */
data class Language(val acronym: String, val name: String, var isSelected: Boolean)
