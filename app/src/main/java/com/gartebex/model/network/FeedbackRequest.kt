/*
 * A rating with an optional comment and the ids of chosen suggestions.
 */
package com.gartebex.model.network

data class FeedbackRequest(val rate: Int, val comment: String?, val suggestionIds: List<Long>)
