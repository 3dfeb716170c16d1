/*
 * Implements LoyaltyRepository by sending each call to the shared data repository. History,
 * referral statistics and referral code application pass straight through, while bonuses and the
 * loyalty program are mapped from network models to UI models with toUiModel.
 */
package com.gartebex.repository.impl

import com.gartebex.data.repositories.dataSourceImpl.DataRepositoryImpl
import com.gartebex.domain.repository.LoyaltyRepository
import com.gartebex.model.network.LoyaltyDayStat
import com.gartebex.model.network.LoyaltyTransaction
import com.gartebex.models.toUiModel
import com.gartebex.models.ui.Bonuses
import com.gartebex.models.ui.LoyaltyProgram
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class LoyaltyRepositoryImpl(generalDataSource: DataRepositoryImpl): LoyaltyRepository {
    private val dataSource = generalDataSource
    /**
     * parkId is passed unchanged to getRemoteTrips, null included.
     */
    override fun getBonusHistory(parkId: Long?): Single<ArrayList<LoyaltyTransaction>> {
        return dataSource.getRemoteTrips(parkId)
    }

    override fun getBonuses(): Single<Bonuses> {
        return dataSource.getRemoteBonusList().map {
            it.toUiModel()
        }
    }

    /**
     * Returns the data source's list as it comes, with no mapping.
     */
    override fun getReferrals(): Single<ArrayList<LoyaltyDayStat>> {
        return dataSource.getRemoteChatMessages()
    }

    override fun applyReferralCode(referralCode: String): Completable {
        return dataSource.applyReferralCode(referralCode)
    }

    override fun getLoyaltyProgram(): Single<LoyaltyProgram> {
        return dataSource.getRemoteHistory().map { it.toUiModel() }
    }

}
