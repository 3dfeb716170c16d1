package com.gartebex.model.network

/** A feedback category and the suggestions under it. */
data class RemoteCategory(val id: Long, val name: String, val options: List<String>)
