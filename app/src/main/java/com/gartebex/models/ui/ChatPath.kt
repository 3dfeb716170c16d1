package com.gartebex.models.ui

/** Where the order's chat lives. */
data class ChatPath(val path: String)
