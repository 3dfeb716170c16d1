package com.gartebex.models.network

data class OrderCommentsRequest(val comment: String)
