/*
 * Hosts a WebView for adding a payment card. onCreate passes the CardAdditionRef from the fragment
 * arguments to the presenter. When the presenter first attaches, it calls back loadUrl with that
 * ref's redirect URL. The progress bar stays up until the web client hides it when a page
 * finishes.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.widget.ProgressBar
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.models.ui.CardAdditionRef
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.hideKeyboard
import kotlinx.android.synthetic.main.fragment_addition_card.*
import moxy.presenter.InjectPresenter

class AdditionCardFragment : BaseFragment(), AdditionCardView {

    override val layoutResId: Int
        get() = R.layout.fragment_addition_card

    /**
     * Every back press is consumed: also runs navigateBack first and the function then returns
     * true.
     */
    override fun consumesBackPress() = true
        .also { presenter.navigateBack() }

    @InjectPresenter
    lateinit var presenter: AdditionCardPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When the "cardAdditionRef" argument is missing, the presenter never gets a ref, and so
        // no page is ever loaded.
        arguments?.getParcelable<CardAdditionRef>("cardAdditionRef")?.let {
            presenter.setCardAdditionRef(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar(toolbar) {
            presenter.navigateBack()
            view.hideKeyboard()
        }

        val progressBar: ProgressBar = additionalCardProgressBar

        // JavaScript is turned on and caching is turned off (no-cache mode, app cache disabled,
        // and the cache cleared below), so each load fetches the card page again.
        val settings = additionalCardWebView.settings
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.defaultTextEncodingName = "utf-8"
        settings.builtInZoomControls = true
        settings.userAgentString =
            "Mozilla/5.0 (X11; Ubuntu; Linux x86_64; rv:28.0) Gecko/20100101 Firefox/28.0"
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        settings.setAppCacheEnabled(false)

        additionalCardWebView.apply {
            webViewClient = AdditionCardWebViewClient(progressBar)
            setInitialScale(1);
            clearCache(true)
        }
    }

    /**
     * The presenter calls this through its view state with the redirect URL of the card-addition
     * ref.
     */
    override fun loadUrl(redirectUrl: String) {
        additionalCardWebView.loadUrl(redirectUrl)
    }

}
