package com.gartebex.models.network

data class RemoteItemResponse(val data: String?)
