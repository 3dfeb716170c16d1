/*
 * Two independent loads start on first attach. Day stats are split into months and browsed with
 * the previous and next arrows. Transactions are fetched page by page, with the time of the last
 * loaded transaction as the cursor. Month state is the grouped list plus an index. Transaction
 * state is the accumulated list plus a loading flag and an end flag.
 */
package com.gartebex.ui.main.bonuses.typeVip.bonusHistory

import com.gartebex.model.network.LoyaltyDayStat
import com.gartebex.model.network.LoyaltyTransaction
import com.gartebex.repository.impl.LoyaltyRepositoryImpl
import com.gartebex.ui.common.base.BasePresenter
import com.gartebex.ui.navigation.BonusInfoScreen
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import timber.log.Timber

/** Month chart of bonus days and the transactions, paged back in time. */
@InjectViewState
class BonusHistoryPresenter(
    private val loyaltyProgramUseCase: LoyaltyRepositoryImpl,
    private val router: Router
) : BasePresenter<BonusHistoryView>() {

    /** Day stats grouped by their "yyyy-MM" month, oldest month first. */
    private var months: List<List<LoyaltyDayStat>> = emptyList()
    /**
     * Index of the shown month; it is -1 when there are no months, and showMonth checks for that
     * before indexing.
     */
    private var monthIndex = 0

    private val transactions = ArrayList<LoyaltyTransaction>()
    private var loadingTransactions = false
    private var transactionsEndReached = false

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // Months are keyed by the first seven characters of each date and sorted as strings, which
        // is chronological only for a zero-padded year-month prefix. Starting at the last index
        // shows the newest month first.
        subscribe(loyaltyProgramUseCase.getReferrals(), { dayStats ->
            months = dayStats.groupBy { it.date.take(7) }.toSortedMap().values.toList()
            monthIndex = months.lastIndex
            showMonth()
        }, { Timber.e(it) })
        loadNextTransactions()
    }

    private fun showMonth() {
        if (months.isEmpty()) {
            viewState.updateMonthArrows(true, true)
            return
        }
        viewState.showResultDayStats(ArrayList(months[monthIndex]))
        viewState.updateMonthArrows(monthIndex == 0, monthIndex == months.lastIndex)
    }

    fun onPreviousMonthClicked() {
        if (monthIndex > 0) {
            monthIndex--
            showMonth()
        }
    }

    fun onNextMonthClicked() {
        if (monthIndex < months.lastIndex) {
            monthIndex++
            showMonth()
        }
    }

    /** Loads transactions older than the last one shown; an empty page ends the list. */
    fun loadNextTransactions() {
        // The loading flag stops repeated scroll callbacks from sending overlapping requests; an
        // error clears it, so the next scroll retries.
        if (loadingTransactions || transactionsEndReached) return
        loadingTransactions = true
        subscribe(loyaltyProgramUseCase.getBonusHistory(transactions.lastOrNull()?.time), { page ->
            loadingTransactions = false
            if (page.isEmpty()) {
                transactionsEndReached = true
                return@subscribe
            }
            transactions += page
            viewState.showTransactions(ArrayList(transactions))
        }, {
            loadingTransactions = false
            Timber.e(it)
        })
    }

    fun onInfoClicked() {
        router.navigateTo(BonusInfoScreen())
    }

    fun onBackClicked() {
        router.exit()
    }
}
