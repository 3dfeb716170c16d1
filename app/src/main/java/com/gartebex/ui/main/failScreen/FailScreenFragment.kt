/*
 * Shows a failed screen's error with retry and close actions, forwards both clicks and the back
 * press to FailScreenPresenter, and receives the result back through showError.
 */
package com.gartebex.ui.main.failScreen

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.ui.navigation.FailScreenData
import com.gartebex.util.ViewUtils
import moxy.presenter.InjectPresenter

class FailScreenFragment : BaseFragment(), FailScreenView {

    @InjectPresenter
    lateinit var presenter: FailScreenPresenter

    override val layoutResId: Int = R.layout.fragment_fail_screen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The data must reach the presenter before its first view attach, which is where showError
        // is called. Without the argument nothing is shown, and retry just exits.
        arguments?.getParcelable<FailScreenData>("failScreenData")?.let { presenter.setFailScreenData(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById(R.id.toolbar), R.drawable.ic_close_black) { presenter.onCloseClick() }
        ViewUtils.setOnClickListener(view.findViewById(R.id.failScreenRetryTextView)) { presenter.onRetryClick() }
    }

    override fun consumesBackPress(): Boolean {
        // Back is handled like the close button, and returning true reports the press as handled.
        presenter.onCloseClick()
        return true
    }

    /** A lost connection gets its own title, the server's text goes below. */
    override fun showError(errorMessage: String?, isConnectionError: Boolean) {
        requireView().findViewById<TextView>(R.id.failScreenTitleTextView)
            .setText(if (isConnectionError) R.string.fail_screen_no_connection else R.string.fail_screen_title)
        requireView().findViewById<TextView>(R.id.failScreenMessageTextView).apply {
            text = errorMessage.orEmpty()
            // A blank message hides the text view even though its text is still set; for example,
            // "  " is set and then hidden.
            if (errorMessage.isNullOrBlank()) ViewUtils.hide(this) else ViewUtils.show(this)
        }
    }
}
