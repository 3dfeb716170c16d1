/*
 * Hides the given progress bar when any page finishes loading, including later redirects. This
 * class never shows the bar again.
 */
package com.gartebex.ui.main.paymentMethods.additionCard

import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import com.gartebex.util.hide

class AdditionCardWebViewClient(val progressBar: ProgressBar): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        progressBar.hide()
    }
}
