package com.gartebex.models.ui

/** What the server answered to an activated promo code. */
data class CategoryModel(val data: String?)
