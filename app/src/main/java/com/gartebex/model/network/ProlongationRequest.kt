/*
 * Wraps a number of minutes in an object with one field.
 */
package com.gartebex.model.network

data class ProlongationRequest(val minutes: Int)
