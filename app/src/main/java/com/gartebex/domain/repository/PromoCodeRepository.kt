/*
 * Looks up a promo code string and returns its CategoryModel.
 */
package com.gartebex.domain.repository

import com.gartebex.models.ui.CategoryModel
import io.reactivex.rxjava3.core.Single

interface PromoCodeRepository {
    fun getPromoCode(valuePromoCode: String): Single<CategoryModel>
}
