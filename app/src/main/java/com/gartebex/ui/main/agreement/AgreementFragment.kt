/*
 * Shows the agreement screen for AgreementPresenter. onCreate hands the fragment's back-screen key
 * to the presenter, and onViewCreated wires the toolbar back action and the accept label. The
 * presenter then calls showAgreementLinks on first attach to fill the text view with HTML.
 */
package com.gartebex.ui.main.agreement

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View

import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils

import kotlinx.android.synthetic.main.fragment_agreement.*

import moxy.presenter.InjectPresenter

class AgreementFragment : BaseFragment(), AgreementView {
    @InjectPresenter
    lateinit var presenter: AgreementPresenter
    override val layoutResId: Int get() {
        return R.layout.fragment_agreement
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments at all, setBackScreenKey is never called and the presenter keeps its
        // own value, initially null.
        arguments?.let {
            // The presenter holds this key and hands it to LoginScreen; a missing argument gives
            // null.
            presenter.setBackScreenKey(it.getString("isBackToScreenKey"))
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back goes to presenter.goBack, which calls router.exit().
        setupToolbar(toolbar) { presenter.goBack() }
        // Needed so the anchors built in showAgreementLinks respond to taps.
        agreementUserTextView.movementMethod = LinkMovementMethod.getInstance()
        // Accepting opens LoginScreen through the presenter, carrying the key stored in onCreate.
        ViewUtils.setOnClickListener(agreementAcceptTextView) { presenter.openLoginScreen() }
    }

    /**
     * For example, the presenter passes a null agreementUrl and a privacy URL, so the third branch
     * runs: accept_terms, then user_agreement as plain text, then private_policy_text, then
     * privacy_policy wrapped in an anchor.
     */
    override fun showAgreementLinks(agreementUrl: String?, privacyUrl: String?) {
        // Each null URL leaves its label as plain text, so all four branches build the same
        // sentence and differ only in which labels are links.
        val html = when {
            (null != agreementUrl && null != privacyUrl) -> (getString(R.string.accept_terms)
                    + "<a href=" + agreementUrl + " >" + getString(R.string.user_agreement)
                    + "</a>" + getString(R.string.private_policy_text) + "<a href=" +
                    privacyUrl + " >" + getString(R.string.privacy_policy) + "</a>")

            (null != agreementUrl) -> (getString(R.string.accept_terms)
                    + "<a href=" + agreementUrl + " >" + getString(R.string.user_agreement)
                    + "</a>" + getString(R.string.private_policy_text)
                    + getString(R.string.privacy_policy))

            (null != privacyUrl) -> (getString(R.string.accept_terms)
                    + getString(R.string.user_agreement) + getString(R.string.private_policy_text)
                    + "<a href=" +
                    privacyUrl + " >" + getString(R.string.privacy_policy) + "</a>")

            else -> (getString(R.string.accept_terms)
                    + getString(R.string.user_agreement) + getString(R.string.private_policy_text)
                    + getString(R.string.privacy_policy))
        }
        // Html.fromHtml turns the anchor tags into link spans, and the string resources are parsed
        // as HTML along with them.
        agreementUserTextView.text = Html.fromHtml(
                html
        )
    }
}
