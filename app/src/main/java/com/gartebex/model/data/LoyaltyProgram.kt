package com.gartebex.model.data

/** A reward of the loyalty program, as the backend gives it (not the client's program itself). */
data class LoyaltyProgram(
    val id: Long,
    val points: Int,
    val title: String,
    val description: String?,
    val imageUrl: String?
)
