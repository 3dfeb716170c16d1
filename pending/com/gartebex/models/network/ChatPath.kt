package com.gartebex.models.network

data class ChatPath(val path: String)
