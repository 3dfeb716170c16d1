package com.gartebex.models.network

data class FeedbackRequest(val rate: Int, val comment: String?, val suggestionIds: List<Long>)
