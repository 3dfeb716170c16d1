/*
 * Runs the promo-code entry screen and shows a dialog for each activation result that
 * PromoCodePresenter reports. Tapping the button sends the typed code to the presenter and greys
 * the button out. The error and invalid-code dialogs clear the field and re-enable the button
 * through resetPromoInput. The two bonus dialogs note which button was pressed, and when they
 * close they ask the presenter for either resetToOrderCreation or openOrderCreation. Each kind of
 * dialog lives in its own nullable field, so a new one replaces the old, and onDestroyView
 * detaches the listeners and closes all three.
 */
package com.gartebex.ui.main.promoCode

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.countries.AlertDialogBuilder
import com.gartebex.countries.DialogController
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.hideKeyboard
import com.gartebex.util.show
import com.gartebex.util.onClick
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter
import java.math.BigDecimal

class PromoCodeFragment: BaseFragment(), PromoCodeView {
    @InjectPresenter
    lateinit var presenter: PromoCodePresenter

    override val layoutResId = R.layout.fragment_promo_code

    /**
     * Each field holds the latest dialog of its kind. Showing another one dismisses the previous
     * dialog first, and onDestroyView can close whatever is still open.
     */
    private var invalidCodeDialog: DialogController? = null
    private var errorDialog: DialogController? = null
    private var bonusDialog: DialogController? = null

    override fun showError(message: String) {
        context?.let {
            // An error dialog still on screen is dismissed before a new one takes its place in the
            // field.
            errorDialog?.dismiss()
            errorDialog = AlertDialogBuilder(it).apply {
                setMessage(message)
                setPositiveButtonText(getString(R.string.ok))
                setPositiveClickListener {
                    resetPromoInput()
                    errorDialog?.dismiss()
                }
            }.create().also { controller ->
                controller.alertDialog.setOnDismissListener {
                    resetPromoInput()
                }
            }
            errorDialog?.show()
        }
    }

    /**
     * Works like showError but with a fixed message and its own field, so an open error dialog and
     * an open invalid-code dialog are tracked apart.
     */
    override fun showInvalidPromoCode() {
        context?.let {
            invalidCodeDialog?.dismiss()
            invalidCodeDialog = AlertDialogBuilder(it).apply {
                setMessage(getString(R.string.invalid_promo_code))
                setPositiveButtonText(getString(R.string.ok))
                setPositiveClickListener {
                    resetPromoInput()
                    invalidCodeDialog?.dismiss()
                }
            }.create().also { controller ->
                controller.alertDialog.setOnDismissListener {
                    resetPromoInput()
                }
            }
            invalidCodeDialog?.show()
        }
    }

    override fun showOrderBonusSuccess(value: BigDecimal) {
        context?.let {
            // This flag is local to one call and captured by both listeners, and it tells the
            // dismiss listener which button closed the dialog. For example, the positive button
            // sets it to true, so closing calls resetToOrderCreation. The negative button, or any
            // other way of closing, leaves it false and calls openOrderCreation.
            var isPositiveButtonClicked = false
            bonusDialog?.dismiss()
            AlertDialogBuilder(it).apply {
                setTitle(getString(R.string.success_promo))
                setMessage(getString(R.string.promo_bonus_amount, ViewUtils.formatAmount(value)))
                setPositiveButtonText(getString(R.string.promo_to_order))
                setNegativeButtonText(getString(R.string.promo_to_bonuses))
                setView(R.layout.view_bonuses_balance)
                setPositiveClickListener {
                    isPositiveButtonClicked = true
                    bonusDialog?.dismiss()
                }
                setNegativeClickListener {
                    bonusDialog?.dismiss()
                }
            }.create().also { controller ->
                controller.view?.findViewById<TextView>(R.id.bonusBalanceIntPartOfBalanceTextView)?.text = ViewUtils.formatAmount(value)
                // Dismissal is the only place that navigates. The buttons just dismiss and leave
                // the choice to the flag.
                controller.alertDialog.setOnDismissListener {
                    hideKeyboard()
                    bonusDialog?.dismiss()
                    if (isPositiveButtonClicked) {
                        presenter.resetToOrderCreation()
                    } else {
                        presenter.openOrderCreation()
                    }
                }
                controller.show()
                // Stored after show, so a later call or onDestroyView can close this dialog.
                bonusDialog = controller
            }
        }
    }

    /**
     * Works like showOrderBonusSuccess. Only the message and the negative button text differ, and
     * the buttons lead to the same presenter calls.
     */
    override fun showRegistrationBonusSuccess(value: BigDecimal) {
        context?.let {
            var isPositiveButtonClicked = false
            bonusDialog?.dismiss()
            AlertDialogBuilder(it).apply {
                setTitle(getString(R.string.success_promo))
                setMessage(getString(R.string.promo_bonus_amount_to_registration, ViewUtils.formatAmount(value)))
                setPositiveButtonText(getString(R.string.promo_to_order))
                setNegativeButtonText(getString(R.string.promo_to_registration))
                setView(R.layout.view_bonuses_balance)
                setPositiveClickListener {
                    isPositiveButtonClicked = true
                    bonusDialog?.dismiss()
                }
                setNegativeClickListener {
                    bonusDialog?.dismiss()
                }
            }.create().also { controller ->
                controller.view?.findViewById<TextView>(R.id.bonusBalanceIntPartOfBalanceTextView)?.text = ViewUtils.formatAmount(value)
                controller.alertDialog.setOnDismissListener {
                    hideKeyboard()
                    bonusDialog?.dismiss()
                    if (isPositiveButtonClicked) {
                        presenter.resetToOrderCreation()
                    } else {
                        presenter.openOrderCreation()
                    }
                }
                controller.show()
                bonusDialog = controller
            }
        }
    }

    override fun hideKeyboard() {
        // Does nothing when the fragment has no view.
        view?.let {
            it.hideKeyboard()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes any open dialog together with the view, so no dialog outlives its fragment view. Their
        // dismiss listeners are dropped first: they run later, when the view is gone, and would navigate.
        listOf(invalidCodeDialog, errorDialog, bonusDialog).forEach { it?.alertDialog?.setOnDismissListener(null) }
        invalidCodeDialog?.dismiss()
        errorDialog?.dismiss()
        bonusDialog?.dismiss()
    }

    /**
     * Undoes the button click: it clears the code, makes the button clickable again and restores
     * its active background. Because it uses requireView, it must run while the view exists, which
     * is why onDestroyView removes the dismiss listeners that call it.
     */
    private fun resetPromoInput() {
        requireView().apply {
            findViewById<EditText>(R.id.fragmentPromoCodeEnterPromoEditText).text.clear()
            findViewById<Button>(R.id.fragmentPromoCodeEnterPromoButton).isClickable = true
            findViewById<Button>(R.id.fragmentPromoCodeEnterPromoButton).setBackgroundResource(R.drawable.bg_gradient_button)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each click sends the current text to the presenter and then disables and greys the
        // button. It stays that way until a result dialog resets it.
        requireView().findViewById<View>(R.id.fragmentPromoCodeEnterPromoButton).onClick {
            presenter.activatePromoCode(requireView().findViewById<EditText>(R.id.fragmentPromoCodeEnterPromoEditText).text.toString())
            requireView().findViewById<Button>(R.id.fragmentPromoCodeEnterPromoButton).isClickable = false
            requireView().findViewById<Button>(R.id.fragmentPromoCodeEnterPromoButton).setBackgroundResource(R.drawable.bg_deactivate_button)
        }
        setupToolbar()
        requireView().findViewById<EditText>(R.id.fragmentPromoCodeEnterPromoEditText).apply {
            // Replaces any existing filters with PromoCodeInputFilter.
            filters = arrayOf(PromoCodeInputFilter())
        }
    }

    private fun setupToolbar() {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // The back arrow asks the presenter to close the promo screen.
        setupToolbar(toolbar, R.drawable.ic_arrow_back_white_24dp) {
            presenter.closePromo()
        }
        requireView().findViewById<TextView>(R.id.toolbarTitleTextView).apply {
            show()
            setText(R.string.activate_promo)
        }
    }
}
