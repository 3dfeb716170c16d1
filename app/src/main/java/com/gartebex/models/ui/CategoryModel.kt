package com.gartebex.models.ui

import java.math.BigDecimal

/** The bonus an activated promo code gives. */
data class CategoryModel(val value: BigDecimal)
