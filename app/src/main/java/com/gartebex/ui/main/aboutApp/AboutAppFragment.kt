/*
 * Shows the app version and the legal links, and sends toolbar back taps to the presenter. The
 * presenter pushes data through the AboutAppView methods, and the fragment renders them.
 * onViewCreated gives both link views LinkMovementMethod; without it the anchors built in
 * setLegalLinks look like links but do nothing when tapped.
 */
package com.gartebex.ui.main.aboutApp

import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.hide
import kotlinx.android.synthetic.main.fragment_about_app.*
import moxy.presenter.InjectPresenter

class AboutAppFragment : BaseFragment(),
    AboutAppView {

    @InjectPresenter
    lateinit var presenter: AboutAppPresenter

    /**
     * Each URL is handled on its own: a null URL hides its text view, and otherwise the view gets
     * an anchor wrapping the localized label.
     */
    override fun setLegalLinks(userAgreementUrl: String?, privacyPolicyUrl: String?) {
        if (null == userAgreementUrl) aboutAppUserAgreementTextView.hide()
        else aboutAppUserAgreementTextView.text =
            Html.fromHtml(
                "${("<a href=" + userAgreementUrl)} >${getString(R.string.user_agreement)}</a>"
            )
        if (null == privacyPolicyUrl) aboutAppPrivacyPolicyTextView.hide()
        else aboutAppPrivacyPolicyTextView.text =
            Html.fromHtml("${("<a href=" + privacyPolicyUrl)} >${getString(R.string.privacy_policy)}</a>")
    }

    override val layoutResId: Int = R.layout.fragment_about_app

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) {
            presenter.navigateBack()
        }
        aboutAppUserAgreementTextView.movementMethod = LinkMovementMethod.getInstance()
        aboutAppPrivacyPolicyTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun setAppVersion(appVersion: String) {
        // Label and value are joined with one space, so for appVersion 2.1.0 the text is the
        // version string followed by " 2.1.0".
        aboutAppVersionTextView.text = getString(R.string.version) + " " + appVersion
    }

}
