/*
 * Implements X509TrustManager with check methods that return without throwing, and
 * getAcceptedIssuers returns an empty array.
 */
package com.gartebex.ui.main.chat

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

internal class AcceptAllTrustManager : X509TrustManager {
    override fun checkClientTrusted(x509Certificates: Array<X509Certificate>, s: String) {}

    override fun checkServerTrusted(x509Certificates: Array<X509Certificate>, s: String) {}

    override fun getAcceptedIssuers(): Array<X509Certificate> {
        return arrayOf()
    }
}
