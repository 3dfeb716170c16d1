package com.gartebex.model.network

/** The details at the pickup door; a blank one is sent as null. */
data class SubmissionDetailsRequest(val entrance: String?, val floor: String?, val comment: String?)
