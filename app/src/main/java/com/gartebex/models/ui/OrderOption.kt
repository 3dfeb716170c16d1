package com.gartebex.models.ui

import java.io.Serializable

/** An order option as the option screens show it; [value] is its price, [valueType] how to show it. */
data class OrderOption(
    val id: Long,
    val name: String,
    var isChecked: Boolean,
    val value: Float,
    val valueType: String
) : Serializable
