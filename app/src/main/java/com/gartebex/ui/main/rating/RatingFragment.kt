/*
 * Shows the order rating screen and forwards every user action to RatingPresenter, while the
 * presenter drives the star bar and the suggestion checkboxes through RatingView. Order arguments
 * reach the presenter in onCreate, listeners are wired in onViewCreated, and the comment is
 * collected in a child dialog.
 */
package com.gartebex.ui.main.rating

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.OptionModel
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter
import per.wsj.library.AndRatingBar

class RatingFragment : BaseFragment(), RatingView {

    @InjectPresenter
    lateinit var presenter: RatingPresenter

    private var commentDialog: RatingCommentDialog? = null

    override val layoutResId: Int = R.layout.fragment_rating

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments the presenter keeps its defaults. A bundle without orderId gives 0
        // from getLong, and a missing navigationType falls back to regularNavigation.
        arguments?.let {
            presenter.setOrderArguments(it.getLong("orderId"), it.getString("navigationType") ?: "regularNavigation")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById(R.id.toolbar), R.drawable.ic_close_black) { presenter.onCloseClicked() }
        // Only changes the listener reports as coming from the user reach the presenter, and the
        // float is truncated, so 3.5 becomes 3.
        view.findViewById<AndRatingBar>(R.id.ratingRatingBar).setOnRatingChangeListener { _, rating, fromUser ->
            if (fromUser) presenter.setRating(rating.toInt())
        }
        ViewUtils.setOnClickListener(view.findViewById(R.id.ratingCommentTextView)) { showCommentDialog() }
        ViewUtils.setOnClickListener(view.findViewById(R.id.ratingSendTextView)) { presenter.onSendClicked() }
    }

    /** One sheet at a time; the comment replaces the hint. */
    private fun showCommentDialog() {
        if (commentDialog?.active == true) return
        commentDialog = RatingCommentDialog().apply {
            active = true
            setOnCommentSubmitted { comment ->
                presenter.setComment(comment)
                // Blank text, such as only spaces, is still passed to the presenter unchanged, but
                // the label falls back to the hint. The ?. calls skip the label if the fragment no
                // longer has a view.
                this@RatingFragment.view?.findViewById<TextView>(R.id.ratingCommentTextView)?.text =
                    comment.ifBlank { getString(R.string.rating_comment_hint) }
            }
            show(this@RatingFragment.childFragmentManager, "ratingCommentDialog")
        }
    }

    override fun showRatingOptions(title: String, options: List<OptionModel>) {
        requireView().findViewById<TextView>(R.id.ratingOptionsTitleTextView).text = title
        val container = requireView().findViewById<LinearLayout>(R.id.ratingOptionsLinearLayout)
        // Clearing first stops a repeated call from stacking a second set of checkboxes.
        container.removeAllViews()
        options.forEach { option ->
            val optionView = layoutInflater.inflate(R.layout.item_rating_option, container, false) as CheckBox
            optionView.text = option.name
            // Each box reports its own OptionModel, so the presenter's checked set tracks options
            // by object rather than by position.
            optionView.setOnCheckedChangeListener { _, isChecked -> presenter.onOptionChecked(option, isChecked) }
            container.addView(optionView)
        }
    }

    override fun showRating(rating: Int) {
        requireView().findViewById<AndRatingBar>(R.id.ratingRatingBar).rating = rating.toFloat()
    }
}
