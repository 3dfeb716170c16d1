/*
 * Shows a bottom sheet where the user chooses how many bonuses to spend on a payment, and sends
 * that choice on to the presenter. It is a passive view: clicks and submitted amounts go to the
 * injected presenter, which calls back through the BonusPaymentView methods. Those callbacks show
 * the balance, the limits and the chosen amount, and switch between read-only step buttons
 * (initBonusViews) and free typing (setupBonusControls). Injection must run in onAttach before the
 * presenter is used; the presenter holds this view from onAttach until onDetach. Once the dialog
 * is shown, its sheet is forced open and a slide callback closes the keyboard.
 */
package com.gartebex.ui.main.bonuspayment

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.util.ViewUtils
import com.gartebex.util.hideKeyboard
import com.gartebex.util.hide
import com.gartebex.util.show
import com.gartebex.util.afterTextChanged
import com.gartebex.util.onClick
import com.gartebex.util.showKeyboard
import com.gartebex.util.showToast
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import kotlinx.android.synthetic.main.fragment_bonus_payment.*
import java.math.BigDecimal

class BonusPaymentFragment : BottomSheetDialogFragment(), BonusPaymentView, HasAndroidInjector {

    /**
     * Returned by androidInjector to child fragments that ask for injection, so it must be
     * assigned before any child requests it or the lateinit read throws.
     */
    lateinit var childFragmentInjector: DispatchingAndroidInjector<Any>

    /**
     * Bound to this view only between onAttach and onDetach; the callbacks below arrive in that
     * window.
     */
    lateinit var presenter: BonusPaymentPresenter

    override fun androidInjector(): AndroidInjector<Any> {
        return childFragmentInjector
    }

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach and attachView because presenter is lateinit and
        // reading it earlier would throw UninitializedPropertyAccessException.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        presenter.attachView(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only affects a dialog not yet built, so it is called here, before
        // onCreateDialog runs.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (view.parent as View).setBackgroundColor(Color.TRANSPARENT)

        // The min, max and erase clicks only notify the presenter, and nothing in the field
        // changes here.
        bonusPaymentSetMinBonusLinearLayout.onClick {
            presenter.selectMinBonus()
        }
        bonusPaymentSetMaxBonusLinearLayout.onClick {
            presenter.selectMaxBonus()
        }
        bonusPaymentEraseBonusVoluntaryImageView.onClick {
            presenter.eraseBonus()
        }
        bonusPaymentUseBonusesTextView.onClick {
            it.hideKeyboard()
            // An empty field is sent as zero, so the order can go on without paying by bonus.
            if (bonusPaymentBonusForPayEditText.text.isEmpty()) {
                presenter.setBonusForPay(BigDecimal(0))
            } else {
                // The amount may be typed with a decimal comma
                presenter.setBonusForPay(
                    BigDecimal(bonusPaymentBonusForPayEditText.text.toString().replace(",", "."))
                )
            }
        }

        // The button label follows the text. Empty or exactly "0" shows the no-bonus label, while
        // anything else, even "0.0" or "0,00", shows the use-bonuses label.
        bonusPaymentBonusForPayEditText.afterTextChanged {
            when {
                it == "0" || it.isEmpty() ->
                    bonusPaymentUseBonusesTextView.setText(R.string.next_to_order_without_bonus_pay)
                else -> bonusPaymentUseBonusesTextView.setText(R.string.use_bonuses)
            }
        }
    }

    override fun initBonusViews() {
        // Removing the key listener makes the field read-only, so in this mode the amount moves
        // only through erase, minus and plus.
        bonusPaymentBonusForPayEditText.keyListener = null
        bonusPaymentEraseBonusOptionalImageView.onClick {
            presenter.eraseBonus()
        }
        bonusPaymentMinusBonusImageView.onClick {
            presenter.decreaseBonus()
        }
        bonusPaymentPlusBonusImageView.onClick {
            presenter.increaseBonus()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A tap outside does not cancel the sheet.
        dialog.setCanceledOnTouchOutside(false)
        // Setup waits until the dialog is shown, when its design_bottom_sheet container is in
        // place.
        dialog.setOnShowListener { setupBottomSheet(dialog, this, it) }
        return dialog
    }

    /**
     * attachToRoot is false because the dialog fragment adds the returned view itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_bonus_payment, container, false)

    override fun onDetach() {
        // Detaching before super stops the presenter from addressing a view that is leaving.
        presenter.detachView()
        super.onDetach()
    }

    override fun setMinusVisible(visible: Boolean) {
        if (visible) {
            bonusPaymentMinusBonusImageView.show()
        } else {
            bonusPaymentMinusBonusImageView.hide(true)
        }
    }

    override fun setPlusVisible(visible: Boolean) {
        if (visible) {
            bonusPaymentPlusBonusImageView.show()
        } else {
            bonusPaymentPlusBonusImageView.hide(true)
        }
    }

    override fun showBalance(balance: BigDecimal) {
        bonusPaymentIntPartOfBalanceTextView.text = ViewUtils.formatAmount(balance)
    }

    override fun showBalanceForPay(balanceForPay: BigDecimal) {
        bonusPaymentBonusForPayEditText.apply {
            setText(ViewUtils.formatAmount(balanceForPay))
            // After the text is replaced, the caret goes to the end so further typing appends
            // rather than starting at position 0.
            setSelection(text.length)
        }
    }

    override fun showMaximumBonus(maximumValue: BigDecimal) {
        bonusPaymentSetMaxBonusTextView.text = ViewUtils.formatAmount(maximumValue)
    }

    override fun showMessage(messageResId: Int) {
        showToast(messageResId)
    }

    // Switches to free input of the bonus amount instead of the step buttons
    override fun setupBonusControls() {
        bonusPaymentEraseBonusOptionalImageView.hide()
        bonusPaymentMinusBonusImageView.hide()
        bonusPaymentPlusBonusImageView.hide()
        bonusPaymentDivideView.show()
        bonusPaymentEraseBonusVoluntaryImageView.show()
        bonusPaymentBonusForPayView.show()

        // In free-input mode, erase clears the field locally. The text watcher then shows the
        // no-bonus label, and no amount reaches the presenter until the use button is tapped.
        bonusPaymentEraseBonusVoluntaryImageView.onClick {
            bonusPaymentBonusForPayEditText.text.clear()
        }
        // Tapping the amount area opens the keyboard on the field with the caret at the end.
        bonusPaymentBonusForPayView.onClick {
            bonusPaymentBonusForPayEditText.apply {
                showKeyboard()
                setSelection(text.length)
            }
        }

    }

    override fun showMinimumBonus(minimumValue: BigDecimal) {
        bonusPaymentSetMinBonusTextView.text = ViewUtils.formatAmount(minimumValue)
    }

    override fun closeDialog() {
        dismiss()
    }

    // Hides the keyboard once the sheet is dragged below its resting position
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Slide offsets run from -1 (hidden) through 0 (collapsed height) to 1 (expanded), so
            // the keyboard closes only once the sheet reaches or passes the collapsed height.
            if (slideOffset <= 0f) {
                bottomSheet.hideKeyboard()
            }
        }
    }

    // Opens the sheet fully expanded without a collapsed state
    private fun setupBottomSheet(dialog: Dialog, fragment: BonusPaymentFragment, di: DialogInterface) {

        dialog.findViewById<View>(R.id.design_bottom_sheet)?.let { it -> it.hideKeyboard() }
        val bottomSheetBehavior = BottomSheetBehavior.from(dialog.findViewById<View>(R.id.design_bottom_sheet))
        // Starting expanded with skipCollapsed and a zero peek height keeps the sheet from resting
        // half open.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        bottomSheetBehavior.skipCollapsed = true
        bottomSheetBehavior.peekHeight = 0
        // The callback ties keyboard hiding to dragging the sheet.
        bottomSheetBehavior.addBottomSheetCallback(fragment.bottomSheetCallback)
    }

    override fun hideKeyboard() {
        // view is null before onCreateView and after onDestroyView, so the call does nothing then.
        view?.let { it.hideKeyboard() }
    }

}
