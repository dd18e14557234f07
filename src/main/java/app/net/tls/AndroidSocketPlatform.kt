package app.net.tls

import android.net.http.X509TrustManagerExtensions
import android.os.Build
import android.security.NetworkSecurityPolicy
import app.net.tls.adapter.AndroidCertificateChainCleaner
import app.net.tls.adapter.FallbackSocketAdapter
import app.net.tls.adapter.ReflectiveProviderFactory
import app.net.tls.adapter.ReflectiveSocketAdapter
import app.net.tls.adapter.Sdk29SocketAdapter
import app.net.tls.adapter.StandardSocketAdapter
import app.certs.CompatBridge
import app.net.tls.cert.TrustRootChainCleaner
import javax.net.ssl.SSLSocket
import javax.net.ssl.X509TrustManager
import okhttp3.Protocol

class AndroidSocketPlatform : BasePlatform() {

    /**
     * Adapters are tried in this order, and the first whose matchesSocket accepts a socket handles
     * it. The SDK 29 adapter is added only on Dalvik at API 29 or later. Unsupported adapters are
     * dropped once, here.
     */
    val socketAdapters = listOfNotNull(

        if ("Dalvik" == System.getProperty("java.vm.name") && Build.VERSION.SDK_INT >= 29
        ) Sdk29SocketAdapter() else null,

        ReflectiveSocketAdapter(ReflectiveProviderFactory.factory),
        ReflectiveSocketAdapter(StandardSocketAdapter.factory),

        ReflectiveSocketAdapter(FallbackSocketAdapter.factory)
    ).filter { it.isSupported() }

    /**
     * Uses X509TrustManagerExtensions when its constructor accepts the trust manager. On
     * IllegalArgumentException it falls back to cleaning chains against the trust manager's root
     * index.
     */
    override fun buildCertificateChainCleaner(trustManager: X509TrustManager): CompatBridge =
        try {

            @Suppress("NewApi", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
            X509TrustManagerExtensions(trustManager)
        } catch (e: IllegalArgumentException) {
            null
        }?.let { trustManagerExtensions -> AndroidCertificateChainCleaner(trustManager, trustManagerExtensions) }
                ?: TrustRootChainCleaner(buildTrustRootIndex(trustManager))


    override fun configureTls(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        // With no matching adapter, no TLS extensions are configured on the socket.
        socketAdapters.find { it.matchesSocket(socket) }?.configureTlsExtensions(socket, hostname, protocols)
    }

    override fun isCleartextTrafficPermitted(hostname: String): Boolean =
        NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname)

    /**
     * Returns null when no adapter matches the socket.
     */
    override fun selectProtocol(socket: SSLSocket): String? =
        socketAdapters.find { it.matchesSocket(socket) }?.getSelectedProtocol(socket)

    companion object {

        val isSupported = BasePlatform.isAndroid() && Build.VERSION.SDK_INT >= 29

    }
    
}
