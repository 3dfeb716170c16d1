/*
 * Holds the path of a chat as one string.
 */
package com.gartebex.model.network

data class ChatPath(val path: String)
