package com.gartebex.domain.model

/** What a pickup point is, and which marker it belongs to. */
data class PointInfo @JvmOverloads constructor(val title: String?, val subtitle: String?, val markerId: Long? = null)
