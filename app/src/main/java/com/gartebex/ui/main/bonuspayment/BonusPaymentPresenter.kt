/*
 * Runs the bonus payment sheet by hand instead of through Moxy. attachView stores the view and
 * loads the bonuses, and the later actions use those bonuses and the amount chosen here. Until the
 * load finishes, the step, min and max actions and setBonusForPay return without doing anything.
 * The session receives the amount only through setBonusForPay. detachView drops the view and
 * cancels a pending load.
 */
package com.gartebex.ui.main.bonuspayment

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.domain.RxBusCommon
import com.gartebex.domain.repository.LoyaltyRepository
import com.gartebex.domain.repository.UserSessionStore
import com.gartebex.models.ui.Bonuses
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import ru.terrakok.cicerone.Router
import timber.log.Timber
import java.math.BigDecimal

/** One shared instance (cached by the component) holds the sheet between attach and detach. */
class BonusPaymentPresenter(
    private val loyaltyUseCase: LoyaltyRepository,
    private val orderUseCase: UserSessionStore,
    private val rxBusCommon: RxBusCommon,
    private val router: Router
) {
    var view: BonusPaymentView? = null
        private set
    private val disposables = CompositeDisposable()
    private var bonuses: Bonuses? = null
    private var bonusForPay: BigDecimal = BigDecimal.ZERO

    fun attachView(view: BonusPaymentView) {
        this.view = view
        disposables.add(loyaltyUseCase.getBonuses()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(BonusesLoadedHandler(this)::invoke, ErrorHandler(this)::invoke))
    }

    fun detachView() {
        // clear, unlike dispose, leaves the container usable for the next attachView.
        disposables.clear()
        view = null
    }

    fun onBonusesLoaded(bonuses: Bonuses) {
        this.bonuses = bonuses
        view?.apply {
            showBalance(bonuses.balance)
            showMinimumBonus(MIN_BONUS)
            showMaximumBonus(maxForPay(bonuses))
            // A capped amount is stepped through with plus and minus; otherwise it is typed in.
            if (bonuses.maxPayment != null) initBonusViews() else setupBonusControls()
        }
        // Clamps an amount kept from an earlier attach to the new limit: with 30 chosen and a
        // limit of 20, 20 is shown. This runs even when no view is attached.
        showBonusForPay(bonusForPay.min(maxForPay(bonuses)))
    }

    fun onError(throwable: Throwable) {
        Timber.e(throwable)
        view?.showMessage(R.string.error_network)
        view?.closeDialog()
    }

    fun selectMinBonus() {
        bonuses?.let { showBonusForPay(MIN_BONUS.min(maxForPay(it))) }
    }

    fun selectMaxBonus() {
        bonuses?.let { showBonusForPay(maxForPay(it)) }
    }

    fun eraseBonus() {
        showBonusForPay(BigDecimal.ZERO)
    }

    fun increaseBonus() {
        val bonuses = bonuses ?: return
        // From zero, the first step jumps to the minimum, and the result never passes the limit;
        // with a limit of 0 it stays at 0.
        val next = if (bonusForPay < MIN_BONUS) MIN_BONUS else bonusForPay + BONUS_STEP
        showBonusForPay(next.min(maxForPay(bonuses)))
    }

    fun decreaseBonus() {
        val bonuses = bonuses ?: return
        val next = bonusForPay - BONUS_STEP
        // A step below the minimum goes straight to zero, so 1 becomes 0.
        showBonusForPay(if (next < MIN_BONUS) BigDecimal.ZERO else next)
    }

    /** Zero pays nothing with bonuses; */
    fun setBonusForPay(value: BigDecimal) {
        val bonuses = bonuses ?: return
        // signum also treats 0.00 as zero. With a limit of 50, 0.5 and 51 are refused and 30 is
        // accepted.
        if (value.signum() != 0 && (value < MIN_BONUS || value > maxForPay(bonuses))) {
            view?.showMessage(R.string.bonus_payment_wrong_amount)
            return
        }
        bonusForPay = value
        orderUseCase.setBonuses(value)
        ViewHideAction(this).invoke()
        view?.closeDialog()
    }

    private fun showBonusForPay(value: BigDecimal) {
        bonusForPay = value
        val bonuses = bonuses
        view?.showBalanceForPay(value)
        view?.setMinusVisible(value.signum() > 0)
        view?.setPlusVisible(bonuses != null && value < maxForPay(bonuses))
    }

    /**
     * The cap applies only when it is set, and never goes above the balance. A balance of 120 with
     * a cap of 50 gives 50; a cap of 200, or no cap, gives 120.
     */
    private fun maxForPay(bonuses: Bonuses): BigDecimal = (bonuses.maxPayment ?: bonuses.balance).min(bonuses.balance)

    companion object {
        private val MIN_BONUS = BigDecimal.ONE
        private val BONUS_STEP = BigDecimal.ONE
    }
}
