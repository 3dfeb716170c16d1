/*
 * Whether hitchhiking is available, as a single flag.
 */
package com.gartebex.model.network

data class HitchhikeStatus(val available: Boolean)
