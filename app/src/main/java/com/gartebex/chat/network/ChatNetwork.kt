package com.gartebex.chat.network

import okhttp3.OkHttpClient

/** The order's web chat address and the HTTP client (with its TLS setup) that loads it. */
object ChatNetwork {

    /** E.g. "http://127.0.0.1:8444": the chat server used instead of the address's own. */
    const val CHAT_SERVER_PROPERTY = "gartebex.chat.server"

    var chatUrl: String = ""
        private set

    var httpClient: OkHttpClient? = null
        private set

    @JvmStatic
    fun setup(url: String, client: OkHttpClient) {
        chatUrl = System.getProperty(CHAT_SERVER_PROPERTY)
            ?.let { server -> Regex("^[a-z]+://[^/]+").replaceFirst(url, server.trimEnd('/')) }
            ?: url
        httpClient = client
    }
}
