/*
 * Names the location sources; value holds each name as a string.
 */
package com.gartebex.location

enum class LocationProviderType(val value: String) {
    GOOGLE("GOOGLE"),
    GPS("GPS")
}
