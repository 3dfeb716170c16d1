/*
 * Hosts the chat screen: it passes the order arguments to ChatPresenter in onCreate, then, when
 * the presenter calls showChat, builds an OkHttp client, configures ChatNetwork with it and places
 * a ChatWebFragment in the chatFragment container. Closing goes through consumesBackPress, whether
 * it comes from the toolbar, a back press or onChatUnavailable.
 */
package com.gartebex.ui.main.chat

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.gartebex.chat.network.ChatNetwork
import com.gartebex.chat.ui.web.ChatWebFragment
import com.gartebex.client.milleniumtashkent.R
import com.gartebex.ui.common.base.BaseFragment
import com.gartebex.util.ViewUtils
import okhttp3.OkHttpClient
import okhttp3.Protocol
import java.security.KeyStore
import java.security.SecureRandom
import java.util.Collections
import java.util.concurrent.TimeUnit
import javax.net.ssl.SSLContext
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager
import moxy.presenter.InjectPresenter

class ChatFragment : BaseFragment(), ChatView {

    @InjectPresenter
    lateinit var presenter: ChatPresenter
    override val layoutResId = R.layout.fragment_chat
    private var httpClient: OkHttpClient? = null
    private var chatFragment: ChatWebFragment? = null

    /**
     * Hides the keyboard, closes the embedded web chat and asks the presenter to leave. Returning
     * true marks the back press as handled, so the host does not pop the screen itself.
     */
    override fun consumesBackPress(): Boolean {
        view?.let { ViewUtils.hideKeyboard(it) }
        chatFragment?.close()
        presenter.leaveChat()
        return true
    }

    /**
     * setOrderData must run here, before Moxy's first view attach, because onFirstViewAttach reads
     * orderId and chatPath. A missing "idOrderInfo" reads as 0, and a missing "chatPath" becomes
     * an empty string.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            val idOrderInfo = it.getLong("idOrderInfo")
            presenter.setOrderData(idOrderInfo, it.getString("chatPath") ?: "")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById(R.id.toolbar)) { consumesBackPress() }
        view.findViewById<TextView>(R.id.toolbarTitleGrayTextView).apply {
            ViewUtils.show(this)
            setText(R.string.title_chat_fragment)
        }
    }

    /**
     * Builds a new client on every call. It allows only HTTP/1.1 and sends a ping every 15 seconds
     * to keep the connection alive.
     */
    override fun showChat(chatPath: String) {
        val builder = OkHttpClient.Builder()
        builder.protocols(Collections.singletonList(Protocol.HTTP_1_1))
        builder.pingInterval(15, TimeUnit.SECONDS)
        val sc = SSLContext.getInstance("TLS")
        // Initialising the factory with a null KeyStore makes it use the platform's default trust
        // store. first() throws if the factory returns no X509TrustManager.
        val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
        trustManagerFactory.init(null as KeyStore?)
        val x509TrustManager: X509TrustManager = trustManagerFactory.trustManagers
                .filterIsInstance<X509TrustManager>()
                .first()
        sc.init(null, arrayOf(x509TrustManager), SecureRandom())
        val sslSocketFactory = sc.socketFactory
        builder.sslSocketFactory(sslSocketFactory, x509TrustManager)

        httpClient = builder.build()
        httpClient?.let {
            // chatPath is appended straight after the fixed base address and port, so it must
            // start with its own path separator.
            ChatNetwork.setup("https://chat-server.example:444$chatPath", it)
            chatFragment = ChatWebFragment()
            chatFragment?.let {
                // replace swaps out any web chat already in the container, so a repeated showChat
                // leaves one ChatWebFragment there.
                childFragmentManager.beginTransaction().replace(R.id.chatFragment, it).commit()
            }
        }
    }

    /**
     * An unavailable chat closes the screen by the same path as a back press.
     */
    override fun onChatUnavailable() {
        consumesBackPress()
    }

    companion object {
        @JvmField
        val DEFAULT_FLAG = 0
    }
}
