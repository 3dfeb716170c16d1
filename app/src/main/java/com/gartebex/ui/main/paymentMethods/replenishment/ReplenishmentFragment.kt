/*
 * Shows a top-up screen for one card payment method passed in the fragment arguments, where the
 * user types a sum. The method label is sent through the presenter's view state in onCreate and is
 * applied once the layout exists. onViewCreated then wires the toolbar back action, the erase
 * button, the tap area that opens the keyboard, and a label that tracks whether a sum has been
 * typed.
 */
package com.gartebex.ui.main.paymentMethods.replenishment

import android.os.Bundle
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.model.AppModels.CardPaymentMethod
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_replenishment.*
import moxy.presenter.InjectPresenter

class ReplenishmentFragment : BaseFragment(), ReplenishmentView {

    @InjectPresenter
    lateinit var presenter : ReplenishmentPresenter

    override val layoutResId = R.layout.fragment_replenishment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The text view does not exist yet in onCreate, so the label goes through viewState, which
        // Moxy keeps and applies when the view attaches. If there is no argument, nothing is
        // shown.
        arguments?.getParcelable<CardPaymentMethod>("replenishmentMethod")?.let { method ->
            presenter.viewState.showPaymentMethodName(method.name + " " + method.id)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Going back exits the router first and then hides the keyboard.
        setupToolbar(toolbar) {
            presenter.goBack()
            ViewUtils.hideKeyboard(view)
        }
        ViewUtils.setOnClickListener(replenishmentSumEraseImageView) {
            replenishmentSumEditText.text.clear()
        }
        ViewUtils.setOnClickListener(replenishmentTopUpAccountTextView) {
            // Only reads the presenter; no top-up action is performed here
            presenter
        }
        // This raises the view above its siblings so that taps land on it and open the keyboard.
        replenishmentSumView.bringToFront()
        ViewUtils.setOnClickListener(replenishmentSumView) {
            ViewUtils.showKeyboard(replenishmentSumEditText)
        }
        // The label shows only while the sum is non-empty, so the erase button hides it again.
        ViewUtils.addTextChangedListener(replenishmentSumEditText) { sum ->
            if(sum.isNotEmpty()) {
                ViewUtils.show(replenishmentAddedToSumTextView)
            } else {
                ViewUtils.hide(replenishmentAddedToSumTextView)
            }
        }
        ViewUtils.showKeyboard(replenishmentSumEditText)
    }
    override fun showPaymentMethodName(namePaymentMethod: String) {
        replenishmentNameMethodTextView.text = namePaymentMethod
    }
}
