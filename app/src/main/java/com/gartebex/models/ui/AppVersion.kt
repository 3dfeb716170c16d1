/*
 * Pairs a version name with its numeric code.
 */
package com.gartebex.models.ui

data class AppVersion(val name: String, val code: Int)
