/*
 * Shows the order chat as a full-screen WebView that loads ChatNetwork's address once its view
 * exists. The page's plain GET requests go through ChatNetwork's HTTP client, so ChatNetwork.setup
 * must run before this view is created.
 */
package com.gartebex.chat.ui.web

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.gartebex.chat.network.ChatNetwork
import okhttp3.Request
import timber.log.Timber

/** Shows the web chat set up in ChatNetwork. */
class ChatWebFragment : Fragment() {

    /**
     * Set only between onCreateView and onDestroyView, so close() does nothing once the view is
     * gone.
     */
    private var webView: WebView? = null

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        WebView(requireContext()).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            webViewClient = ChatWebViewClient()
            webView = this
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The address is read once, here, so a later ChatNetwork.setup does not reload an open
        // chat.
        webView?.loadUrl(ChatNetwork.chatUrl)
    }

    override fun onDestroyView() {
        webView = null
        super.onDestroyView()
    }

    /** Stops the chat page before the host leaves the chat. */
    fun close() {
        webView?.run {
            stopLoading()
            // Loading a blank page, not just stopping, unloads the chat page so its scripts stop
            // running.
            loadUrl("about:blank")
        }
    }

    private class ChatWebViewClient : WebViewClient() {
        override fun shouldInterceptRequest(view: WebView, request: WebResourceRequest): WebResourceResponse? {
            val client = ChatNetwork.httpClient ?: return null
            // Any other request, such as a POST or a non-http scheme, returns null and the WebView
            // loads it itself, as it does when no client is set.
            if (request.method != "GET" || !request.url.scheme.orEmpty().startsWith("http")) return null
            return try {
                val builder = Request.Builder().url(request.url.toString())
                request.requestHeaders.forEach { (name, value) -> builder.header(name, value) }
                val response = client.newCall(builder.build()).execute()
                val body = response.body ?: return null
                val contentType = body.contentType()
                // The MIME type keeps only type/subtype and defaults to text/html and UTF-8. An
                // empty reason phrase becomes OK because WebResourceResponse rejects an empty one.
                WebResourceResponse(
                    contentType?.let { "${it.type}/${it.subtype}" } ?: "text/html",
                    contentType?.charset()?.name() ?: "UTF-8",
                    response.code,
                    response.message.ifEmpty { "OK" },
                    response.headers.toMap(),
                    body.byteStream()
                )
            } catch (e: Exception) {
                // Any failure, whether in the network call or in building the response, falls back
                // to null, and the WebView fetches the request itself.
                Timber.e(e)
                null
            }
        }
    }
}
