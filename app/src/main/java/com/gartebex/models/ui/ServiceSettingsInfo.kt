package com.gartebex.models.ui

/** How the service uses location: [mode] ("no" turns it off) and the maps it allows. */
data class ServiceSettingsInfo(val mode: String?, val maps: List<String>?)
