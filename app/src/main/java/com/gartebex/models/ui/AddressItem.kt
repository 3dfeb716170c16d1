package com.gartebex.models.ui

/** A place offered for a hitchhike ticket: its name and the region it belongs to. */
data class AddressItem(
    val id: Long,
    val name: String,
    val parentName: String? = null
)
