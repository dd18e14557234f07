/*
 * Supplies OkHttp's Platform hooks for Android from API 29 onward, the level isSupported checks.
 * TLS extensions and the negotiated protocol are handled by the first socket adapter whose
 * matchesSocket accepts the socket; with no match, configuration does nothing and the protocol is
 * null. Certificate chains are cleaned through the platform trust manager extensions when they
 * accept the trust manager, and otherwise against a trust root index. Cleartext permission follows
 * the app's network security policy.
 */
package app.net.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import okhttp3.internal.platform.Platform
import okhttp3.internal.platform.android.AndroidCertificateChainCleaner
import okhttp3.internal.platform.android.AndroidSocketAdapter
import okhttp3.internal.platform.android.Android10SocketAdapter
import okhttp3.internal.platform.android.BouncyCastleSocketAdapter
import okhttp3.internal.platform.android.ConscryptSocketAdapter
import okhttp3.internal.platform.android.DeferredSocketAdapter
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.internal.tls.CertificateChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class AndroidSocketPlatform : Platform() {

    /**
     * Order sets preference, since find takes the first match; unsupported adapters are dropped
     * once at construction.
     */
    val socketAdapters = listOfNotNull(

        if ("Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29
        ) Android10SocketAdapter() else null,

        DeferredSocketAdapter(AndroidSocketAdapter.playProviderFactory),
        DeferredSocketAdapter(ConscryptSocketAdapter.factory),

        DeferredSocketAdapter(BouncyCastleSocketAdapter.factory)
    ).filter { it.isSupported() }

    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CertificateChainCleaner =
        try {

            @Suppress("NewApi", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            // A trust manager the extensions constructor rejects falls through to the basic
            // cleaner.
            null
        }?.let { trustManagerExtensions -> AndroidCertificateChainCleaner(trustManager, trustManagerExtensions) }
                ?: BasicCertificateChainCleaner(buildTrustRootIndex(trustManager))


    override fun configureTlsExtensions(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        socketAdapters.find { it.matchesSocket(socket) }?.configureTlsExtensions(socket, hostname, protocols)
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    override fun getSelectedProtocol(socket: SSLSocket): String? =
        socketAdapters.find { it.matchesSocket(socket) }?.getSelectedProtocol(socket)

    companion object {

        // Evaluated once when the companion loads.
        val isSupported = Platform.isAndroid && Build.VERSION.SDK_INT >= 29

    }
    
}
