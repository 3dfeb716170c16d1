/*
 * A place for hitchhiking with an id and an optional parent name.
 */
package com.gartebex.model.network

data class HitchhikeAddress(val id: Long, val name: String, val parentName: String?)
