package certs

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.internal.tls.TrustRootIndex
import w8.d_2

/**
 * Holds the chain cleaner that CertificateChain applies; without one the raw chain is used.
 */
class TrustHolder(@JvmField val cleaner: ChainCleaner?)

/**
 * Builds the chain from the first certificate to a CA of the trust root index, taking each issuer
 * from the given certificates by name and signature; OkHttp's cleaner does the work.
 */
class ChainCleaner(trustRootIndex: d_2) {
    private val cleaner = BasicCertificateChainCleaner(object : TrustRootIndex {
        override fun findByIssuerAndSignature(cert: X509Certificate) = trustRootIndex.a(cert)
    })

    @Throws(SSLPeerUnverifiedException::class)
    fun b(chain: List<Certificate>, hostname: String): List<Certificate> = cleaner.clean(chain, hostname)
}
