package certs

import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.jvm.internal.Lambda

class CertificateChain(
    @JvmField val trustHolder: TrustHolder,
    @JvmField val certificates: List<Certificate>,
    @JvmField val hostname: String
) : Lambda<Any>(0), () -> Any {

    /**
     * Returns the chain as a List of X509Certificate.
     */
    override fun invoke(): Any {

        // Falls back to the raw chain when there is no cleaner or it returns nothing
        return (trustHolder.cleaner?.clean(certificates, hostname) ?: certificates).map {
            // Throws ClassCastException if any certificate in the chosen list is not an
            // X509Certificate; no element is skipped.
            it as X509Certificate
        }
    }
}
