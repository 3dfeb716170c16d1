package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.PromoCodeRepository
import com.gartebex.model.network.PromoValueRequest
import com.gartebex.models.ui.CategoryModel
import io.reactivex.rxjava3.core.Single

/**
 * Repository responsible for handling promo code validation.
 *
 * This class sends a promo code to the backend through the data source
 * and returns the result.
 *
 * @param generalDataSource The data source used to make the remote API call for promo validation.
 */
class PromoCodeRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl
) : PromoCodeRepository {

    /**
     * Validates a promotional code by sending it to the backend.
     *
     * @param valuePromoCode The promotional code to be validated.
     * @return A Single emitting a [CategoryModel] with the result.
     */
    override fun getPromoCode(valuePromoCode: String): Single<CategoryModel> {
        // Creates a request object and passes it to the data source.
        return generalDataSource.getRemotePromoValue(PromoValueRequest(valuePromoCode))
    }
}
