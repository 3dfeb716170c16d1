/*
 * Fetches estimates: one tariff's, or several tariffs' combined into one EstimationModel, or an
 * arrival time as an Int.
 */
package com.gartebex.domain.repository

import com.gartebex.models.ui.EstimationModel
import io.reactivex.rxjava3.core.Single

interface EstimationRepository {
    fun getEstimationForTariff(tariffId: Long): Single<EstimationModel>
    fun getEstimations(tariffIds: List<Long>): Single<EstimationModel>
    fun getArrivalTime(tariffId: Long): Single<Int>
}
