/*
 * Renders the VIP bonus screen: balance, bonus points and referral code, plus entry points to
 * bonus info, invite sharing, the QR code and history. Each tap goes to BonusesTypeVipPresenter.
 * The presenter pushes data back through the show methods, which only format and write text, while
 * navigation and the share payload are decided in the presenter.
 */
package com.gartebex.ui.main.bonuses.typeVip

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import com.gartebex.util.onClick
import com.gartebex.util.applyTitleStyle
import kotlinx.android.synthetic.main.fragment_bonuses_type_vip.*
import moxy.presenter.InjectPresenter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class BonusesTypeVipFragment : BaseFragment(), BonusesTypeVipView {

    @InjectPresenter lateinit var presenter: BonusesTypeVipPresenter

    override val layoutResId = R.layout.fragment_bonuses_type_vip

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()

        // Raises the info icon above its siblings, so it is drawn over any view that overlaps it
        // and gets touches before them.
        bonusesTypeVipInfoImageView.bringToFront()
        bonusesTypeVipInfoImageView.onClick { presenter.openBonusInfo() }
        inviteFriendsButtonConstraintLayout.onClick { presenter.shareInvite() }
        bonusesTypeVipQrCodeImageView.onClick { presenter.openQrCode() }
        bonusesTypeVipHistoryTextView.onClick { presenter.openBonusHistory() }
    }

    override fun showBonusCode(referralCode: String) {
        val refCodeWithSpacesStringBuilder = StringBuilder()
        // Puts two spaces after each character and trims the trailing ones, so AB12 becomes A  B
        // 1  2.
        referralCode.forEach { refCodeWithSpacesStringBuilder.append("$it  ") }

        bonusesTypeVipReferralCodeTextView.text = refCodeWithSpacesStringBuilder.toString().trim()
    }

    override fun showBonusPoints(bonusPoints: Int) {
        // Keeps at most one fractional digit and truncates rather than rounds; the decimal
        // separator follows the default locale.
        val decimalFormat = DecimalFormat("#.#").apply { roundingMode = RoundingMode.DOWN }
        val formattedBonusPoints = when {
            bonusPoints < 0 -> ""
            bonusPoints < 1000 -> "$bonusPoints"
            // Thousands branch: 1234 gives 1.234, which shows as 1.2 plus rounding_thousand;
            // 999999 gives 999.999, which shows as 999.9 and never rounds up to 1000.
            bonusPoints < 1000000 -> "${decimalFormat.format(bonusPoints.toDouble().div(1000))}" +
                    getString(R.string.rounding_thousand)
            // Millions branch: 1999999 gives 1.999999, which shows as 1.9 plus rounding_million;
            // negative points show empty text, and a billion or more shows 999+M.
            bonusPoints < 1000000000 -> "${decimalFormat.format(bonusPoints.toDouble().div(1000000))}" +
                    getString(R.string.rounding_million)
            else -> "999+M"
        }
        bonusesTypeVipFriendsTextView.text = formattedBonusPoints
    }

    override fun showBalance(bonusBalance: BigDecimal) {
        bonusBalanceIntPartOfBalanceTextView.text = bonusBalance.toInt().toString()
        bonusBalanceFractionalPartOfBalanceTextView.text = ViewUtils.getFractionalPart(bonusBalance)
    }

    private fun setupToolbar() {
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp) {
            presenter.goBack()
        }
        with(toolbarTitleTextView) {
            applyTitleStyle()
            setText(R.string.bonus_program)
        }
    }

    override fun showMessage(shareMessage: String) {
        startActivity(Intent.createChooser(Intent().apply {
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareMessage)
            type = "text/plain"
        }, resources.getText(R.string.send_to)))
    }
}
