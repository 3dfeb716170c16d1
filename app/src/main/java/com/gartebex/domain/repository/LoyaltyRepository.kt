/*
 * Declares the loyalty contract, and every call returns an Rx type: bonus history filtered by an
 * optional park id, bonus totals, referral day statistics, applying a referral code and the
 * loyalty program.
 */
package com.gartebex.domain.repository

import com.gartebex.model.network.LoyaltyDayStat
import com.gartebex.model.network.LoyaltyTransaction
import com.gartebex.models.ui.Bonuses
import com.gartebex.models.ui.LoyaltyProgram
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

interface LoyaltyRepository {
    fun getBonusHistory(parkId: Long?): Single<ArrayList<LoyaltyTransaction>>
    fun getBonuses(): Single<Bonuses>
    fun getReferrals(): Single<ArrayList<LoyaltyDayStat>>
    fun applyReferralCode(referralCode: String): Completable
    fun getLoyaltyProgram(): Single<LoyaltyProgram>
}
