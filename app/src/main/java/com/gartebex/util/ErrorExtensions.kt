package com.gartebex.util

import com.gartebex.data.network.HiveApiException
import com.google.gson.JsonParser
import retrofit2.HttpException
import java.io.IOException

/**
 * The backend's error, read from `{"error":{"code":..,"message":".."}}` in a non-2xx answer;
 * null for any other failure.
 */
fun Throwable.toHiveApiException(): HiveApiException? = when (this) {
    is HiveApiException -> this
    is HttpException -> response()?.errorBody()?.source()?.peek()?.readUtf8()?.let { body ->
        runCatching {
            val error = JsonParser.parseString(body).asJsonObject.getAsJsonObject("error")
            HiveApiException(error.get("code").asInt, error.get("message")?.asString ?: "")
        }.getOrNull()
    }
    else -> null
}

/** The backend's message when it sent one, else the failure's own. */
fun Throwable.getErrorMessage(): String = toHiveApiException()?.message ?: message ?: javaClass.simpleName

/** The network could not be reached (no connection, timeout, unknown host...). */
fun Throwable.isConnectionError(): Boolean = this is IOException && this !is HiveApiException
