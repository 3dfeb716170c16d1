package com.gartebex.models.ui

/** A feedback category with the suggestions the client can tick. */
data class CategoryWithOptions(val id: Long, val name: String, val options: ArrayList<OptionModel>)
