package com.gartebex.models.network

data class RemoteUserResponse(val data: String?)
