/*
 * Wraps one comment string in an object with a single field.
 */
package com.gartebex.model.network

data class OrderCommentsRequest(val comment: String)
