/*
 * Map engines a MapsFragment can switch to; GOOGLE is the only one.
 */
package com.gartebex.map.core.api

enum class MapType {
    GOOGLE
}
