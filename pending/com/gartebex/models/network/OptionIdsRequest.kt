package com.gartebex.models.network

data class OptionIdsRequest(val optionIds: List<Long>)
