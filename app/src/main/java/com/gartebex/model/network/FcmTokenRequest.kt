/*
 * Wraps the FCM token string for a request.
 */
package com.gartebex.model.network

data class FcmTokenRequest(val token: String)
