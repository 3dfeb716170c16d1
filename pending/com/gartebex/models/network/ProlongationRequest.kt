package com.gartebex.models.network

data class ProlongationRequest(val minutes: Int)
