/*
 * A pickup point's title and subtitle, either of which may be null.
 */
package com.gartebex.model.network

data class PointInfo(val title: String?, val subtitle: String?)
