package com.gartebex.models.ui

/** A hitchhike ticket just posted: its id. */
data class HitchhikeOrder(val id: Long)
