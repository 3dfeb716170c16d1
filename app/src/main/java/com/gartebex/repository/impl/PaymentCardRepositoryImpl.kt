package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.model.AppModels.PaymentMethod
import com.gartebex.model.AppModels.PersonalAccountModel
import com.gartebex.model.network.CreditCardResult
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

/**
 * Repository for managing payment cards.
 *
 * This class wraps the data source calls that deal with payment method information.
 *
 * @param generalDataSource The data source for reading preferences and making network calls.
 */
class PaymentCardRepositoryImpl(
    private val generalDataSource: DataRepositoryImpl
) {

    /**
     * Fetches the user's payment methods.
     * @return A Single emitting a [CreditCardResult] model containing payment details.
     */
    fun getPaymentMethods(): Single<CreditCardResult> {
        return generalDataSource.getRemoteConfig()
    }

    /**
     * Retrieves a list of all user's payment cards.
     * @return A Single emitting a list of PaymentMethod models.
     */
    fun getCardList(): Single<List<PaymentMethod>> {
        return generalDataSource.getRemotePaymentMethods()
    }

    fun getCardsSummary(): Single<PersonalAccountModel> {
        return generalDataSource.getRemoteDriverInfo()
    }
    fun deleteCard(id: Long): Completable {
        // The selection check sits in doOnComplete, so it runs only after the remote delete
        // succeeds. If the delete errors, the saved selection is left as it was.
        return generalDataSource.removeRemoteAddress(id)
            .doOnComplete {
                // A deleted card must not stay the user's selected payment method.
                val currentSavedMethod = generalDataSource.getSavedPaymentMethod()
                // Both kind and id must match. A selected method of another kind that has the same
                // numeric id is kept.
                if (currentSavedMethod.kind == "credit_card" && currentSavedMethod.id == id) {
                    generalDataSource.clearPreferences()
                }
            }
    }


    fun selectCard(cardId: Long): Completable {
        return generalDataSource.processRemoteOrder(cardId)
    }
}
