/*
 * Styles of marker for MapsFragment; DEFAULT is the only one.
 */
package com.gartebex.map.core

enum class MarkerStyle {
    DEFAULT
}
