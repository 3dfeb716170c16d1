package com.gartebex.chat.network

import okhttp3.OkHttpClient

/**
 * Holds the address of the order's web chat and the client that loads it (the chat host is
 * reached with the TLS setup of the caller's client).
 */
object ChatNetwork {

    /**
     * A value such as "http://127.0.0.1:8444" sends the chat to that server instead of the one in
     * the address; unset, the address is used as it is.
     */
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
