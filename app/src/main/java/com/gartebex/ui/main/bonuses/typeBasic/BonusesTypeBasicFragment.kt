/*
 * Renders the basic bonus screen. It sets up the balance views and toolbar, and passes back and
 * invite taps to BonusesTypeBasicPresenter. It carries out that presenter's commands by writing
 * the balance into two text views or by opening a share chooser.
 */
package com.gartebex.ui.main.bonuses.typeBasic

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.widget.TextViewCompat
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import com.gartebex.util.onClick
import com.gartebex.util.applyTitleStyle
import kotlinx.android.synthetic.main.fragment_bonuses_type_basic.*
import moxy.presenter.InjectPresenter
import java.math.BigDecimal

class BonusesTypeBasicFragment : BaseFragment(), BonusesTypeBasicView {

    @InjectPresenter lateinit var presenter: BonusesTypeBasicPresenter

    override val layoutResId = R.layout.fragment_bonuses_type_basic

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Uniform autosizing lets a long integer balance shrink to fit its view instead of being
        // cut off.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(bonusBalanceIntPartOfBalanceTextView, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM)
        setupToolbar(toolbar, getBackIconWhiteRes()) {
            presenter.goBack()
        }
        with(toolbarTitleTextView) {
            applyTitleStyle()
            setText(R.string.bonus_program)
        }
        inviteFriendsButtonConstraintLayout.onClick {
            presenter.shareInvite()
        }
    }

    override fun share(shareMessage: String) {
        // Wraps a plain-text ACTION_SEND intent in a chooser titled by send_to, so the user picks
        // which app receives the invite message.
        startActivity(Intent.createChooser(Intent().apply {
            type = "text/plain"
            action = Intent.ACTION_SEND
            putExtra(Intent.EXTRA_TEXT, shareMessage)
        }, resources.getText(R.string.send_to)))
    }

    override fun showBonusBalance(bonusBalance: BigDecimal) {
        // BigDecimal.toInt drops the fraction, so a balance of 12.75 shows 12 here, while the
        // fractional part goes to the second view.
        bonusBalanceIntPartOfBalanceTextView.text = bonusBalance.toInt().toString()
        bonusBalanceFractionalPartOfBalanceTextView.text = ViewUtils.getFractionalPart(bonusBalance)
    }
}
