package com.gartebex.models.ui

/** The client's rating of a trip. */
data class FeedbackParams(val rate: Int, val comment: String?, val suggestionIds: List<Long>)
