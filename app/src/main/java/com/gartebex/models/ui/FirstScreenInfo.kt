package com.gartebex.models.ui

/** The text the server gives for the first screen. */
data class FirstScreenInfo(val data: String?)
