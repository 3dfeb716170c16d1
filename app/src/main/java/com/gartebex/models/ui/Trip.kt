package com.gartebex.models.ui

/** A reward of the loyalty program. */
data class Trip(val id: Long, val points: Int?, val title: String, val description: String?, val imageUrl: String?)
