/*
 * Screen for order options and a comment field, driven by RangeOptionsPresenter. The presenter
 * pushes the options and the stored comment through the view interface. The fragment builds a
 * fresh adapter for each showOptions call and sends switch changes, comment edits and back presses
 * back to the presenter, which decides when to save and leave.
 */
package com.gartebex.ui.main.orderOptions

import android.os.Bundle
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.OrderOption
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.onClick
import com.gartebex.util.hide
import com.gartebex.util.hideKeyboard
import com.gartebex.util.show
import com.gartebex.util.afterTextChanged
import kotlinx.android.synthetic.main.fragment_range_options.*
import moxy.presenter.InjectPresenter

class RangeOptionsFragment : BaseFragment(), RangeOptionsView {
    @InjectPresenter lateinit var presenter: RangeOptionsPresenter

    override val layoutResId: Int = R.layout.fragment_range_options
    /**
     * Back presses are always consumed here; leaving the screen is left to the presenter.
     */
    override fun consumesBackPress(): Boolean {
        presenter.onBackPressed()
        return true
    }

    override fun showOptions(optionsOrder: List<OrderOption>, sign: String) {
        val optionsAdapter = RangeOptionsAdapter(optionsOrder, sign) { id, isChecked ->
            presenter.setOptionChecked(id, isChecked)
        }
        with(contOptionRecyclerView) {
            isNestedScrollingEnabled = false
            adapter = optionsAdapter
            setHasFixedSize(true)
            // The cache size equals the row count, so rows that scroll out of view keep their
            // bound views instead of being rebound.
            setItemViewCacheSize(optionsAdapter.itemCount)
        }
    }

    override fun setComment(commentOrder: String) {
        rangeOptionsEditText.setText(commentOrder)
    }

    override fun clearComment() {
        rangeOptionsEditText.text.clear()
    }

    override fun hideKeyboard() {
        rangeOptionsEditText.hideKeyboard()
    }

    override fun showClearButton() {
        rangeOptionsEditCloseImageView.show()
    }

    override fun hideClearButton() {
        rangeOptionsEditCloseImageView.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing goes through the view state. The emptied text then reaches onCommentChanged
        // through the listener below, which hides the clear button.
        rangeOptionsEditCloseImageView.onClick { presenter.viewState.clearComment() }
        rangeOptionsEditText.afterTextChanged {
            presenter.onCommentChanged(it)
        }
        setupToolbar(toolbar) { presenter.onBackPressed() }
    }
}
