/*
 * What the bonus payment sheet must provide; BonusPaymentPresenter calls these only while it holds
 * the view, between attachView and detachView.
 */
package com.gartebex.ui.main.bonuspayment

import androidx.annotation.StringRes
import java.math.BigDecimal

/** The bonus payment sheet. */
interface BonusPaymentView {
    fun initBonusViews()
    fun setupBonusControls()
    fun setMinusVisible(visible: Boolean)
    fun setPlusVisible(visible: Boolean)
    fun showBalance(balance: BigDecimal)
    fun showBalanceForPay(balanceForPay: BigDecimal)
    fun showMinimumBonus(minimumValue: BigDecimal)
    fun showMaximumBonus(maximumValue: BigDecimal)
    fun showMessage(@StringRes messageResId: Int)
    fun closeDialog()
    fun hideKeyboard()
}
