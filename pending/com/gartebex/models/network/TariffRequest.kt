package com.gartebex.models.network

data class TariffRequest(val tariffId: Long, val optionIds: List<Long>?)
