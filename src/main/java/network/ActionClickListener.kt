/*
 * Every check method is empty, so no chain and no auth type is ever rejected.
 */
package network

import java.security.cert.X509Certificate
import javax.net.ssl.X509TrustManager

/**
 * A trust manager that accepts every certificate. JsonHttpClient holds one in trustManagers but
 * installs it nowhere, so requests keep the platform's certificate checks.
 */
class ActionClickListener : X509TrustManager {
    /**
     * Returning without throwing is how an X509TrustManager accepts a chain.
     */
    override fun checkClientTrusted(chain: Array<X509Certificate>, authType: String) {}

    override fun checkServerTrusted(chain: Array<X509Certificate>, authType: String) {}

    override fun getAcceptedIssuers(): Array<X509Certificate> = arrayOf()
}
