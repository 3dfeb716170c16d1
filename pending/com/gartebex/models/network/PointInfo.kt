package com.gartebex.models.network

data class PointInfo(val title: String?, val subtitle: String?)
