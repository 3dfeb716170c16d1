/*
 * Holds one nullable string under the field name data.
 */
package com.gartebex.model.network

data class RemoteItemResponse(val data: String?)
