package com.gartebex.data.network

/**
 * An error answered by the backend: `{"error":{"code":-10008,"message":"..."}}` with a non-2xx status.
 */
class HiveApiException(val errorCode: Int, override val message: String) : Exception(message)
