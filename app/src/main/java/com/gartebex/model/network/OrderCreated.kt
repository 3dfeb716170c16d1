/*
 * Holds a single order id and nothing else.
 */
package com.gartebex.model.network

data class OrderCreated(val id: Long)
