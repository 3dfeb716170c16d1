/*
 * Screen for editing an order's comment. In onCreate it reads a CommentWithOrderId from its
 * arguments and hands it to the presenter before any view exists. In onViewCreated it wires the
 * close icon, the text field, the submit button and the toolbar to presenter calls. The presenter
 * drives the screen back through EditOrderCommentView: it switches the text size, fills or clears
 * the text and hides the keyboard.
 */
package com.gartebex.ui.main.orderOptions.editOrderComment

import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.widget.Toolbar
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.CommentWithOrderId
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import kotlinx.android.synthetic.main.fragment_edit_order_comment.*
import moxy.presenter.InjectPresenter

class EditOrderCommentFragment : BaseFragment(), EditOrderCommentView {

    @InjectPresenter lateinit var presenter: EditOrderCommentPresenter

    private val layoutId = R.layout.fragment_edit_order_comment
    override val layoutResId: Int = layoutId

    /**
     * Back is always handled here by asking the presenter to close, and returning true reports the
     * press as consumed. Closing navigates only when the presenter has order data.
     */
    override fun consumesBackPress(): Boolean {
        presenter.closeScreen()
        return true
    }

    /**
     * Compact and expanded modes differ only in text size, 16 against 18 dip. Both show the close
     * icon.
     */
    override fun setCompactMode() {
        ViewUtils.show(fragmentEditOrderCommentEditCloseImageView)
        fragmentEditOrderCommentEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
    }

    override fun setExpandedMode() {
        ViewUtils.show(fragmentEditOrderCommentEditCloseImageView)
        fragmentEditOrderCommentEditText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f)
    }

    override fun hideKeyboard() {
        ViewUtils.hideKeyboard(fragmentEditOrderCommentEditText)
    }

    override fun setComment(commentOrder: String) {
        fragmentEditOrderCommentEditText.setText(commentOrder)
    }

    override fun clearComment() {
        fragmentEditOrderCommentEditText.text.clear()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this argument the presenter keeps a null commentWithOrderId. Closing then only
        // hides the keyboard, submitting does nothing and no order info is loaded.
        arguments?.getParcelable<CommentWithOrderId>("dataToChangeComment")?.let {
            presenter.setCommentWithOrderId(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Clearing goes through presenter.viewState rather than this fragment directly, so the
        // command is stored by the view state and replayed under its strategy.
        ViewUtils.setOnClickListener(fragmentEditOrderCommentEditCloseImageView) { presenter.viewState.clearComment() }
        // Every text change reaches the presenter, which picks compact or expanded mode from
        // whether the text is empty.
        ViewUtils.addTextChangedListener(fragmentEditOrderCommentEditText) { textComment -> presenter.onCommentChanged(textComment) }
        ViewUtils.setOnClickListener(fragmentEditOrderCommentSubmitCommentTextView) { presenter.submitComment() }
        setupToolbar(rangeOptionsToolbarContainerView as Toolbar) {
            presenter.closeScreen()
        }
    }
}
