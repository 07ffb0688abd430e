/*
 * Builds three certificates with okhttp's HeldCertificate: a root CA, an intermediate that the
 * root signs and a leaf that the intermediate signs. The tests check that CaCertificateIndex
 * matches an issuer by signature, not by name alone. They check that CertificateChain cleans a
 * chain up to the trusted root, or returns it raw without a cleaner, and refuses a chain that no
 * trusted CA signed.
 */
package certs

import javax.net.ssl.SSLPeerUnverifiedException
import okhttp3.internal.tls.BasicCertificateChainCleaner
import okhttp3.tls.HeldCertificate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test

class CertificateChainTest {
    /**
     * certificateAuthority(1) lets this CA sign one more CA below it; the intermediate gets 0, so
     * it can sign only leaves.
     */
    private fun ca(name: String) = HeldCertificate.Builder().certificateAuthority(1).commonName(name).build()

    private val root = ca("root")
    private val intermediate = HeldCertificate.Builder().certificateAuthority(0).commonName("intermediate").signedBy(root).build()
    private val leaf = HeldCertificate.Builder().commonName("leaf").signedBy(intermediate).build()

    @Test
    fun trustRootIndexFindsOnlyTheCaThatSigned() {
        val index = CaCertificateIndex(root.certificate)
        assertEquals(root.certificate, index.findByIssuerAndSignature(intermediate.certificate))
        // Its issuer is also named root, but another key signed it, so only the signature check
        // can tell the two apart.
        val sameNameOtherKey = HeldCertificate.Builder().commonName("intermediate").signedBy(ca("root")).build()
        assertNull(index.findByIssuerAndSignature(sameNameOtherKey.certificate))
    }

    @Test
    fun chainIsCleanedUpToTheRootOrKeptRawWithoutCleaner() {
        val stray = HeldCertificate.Builder().commonName("stray").build()
        val raw = listOf(leaf.certificate, stray.certificate, intermediate.certificate)
        val cleaner = BasicCertificateChainCleaner(CaCertificateIndex(root.certificate))
        // The raw chain carries a stray certificate and lacks the root; the cleaner keeps only the
        // signed links from leaf to intermediate and appends the trusted root.
        val cleaned = CertificateChain(TrustHolder(cleaner), raw, "leaf").invoke()
        assertEquals(listOf(leaf.certificate, intermediate.certificate, root.certificate), cleaned)
        assertEquals(raw, CertificateChain(TrustHolder(null), raw, "leaf").invoke())
    }

    @Test
    fun chainThatNoTrustedCaSignedIsRefused() {
        val chain = listOf(leaf.certificate, intermediate.certificate)
        // A new root with the same name has another key, so nothing in the chain verifies against
        // it.
        val holder = TrustHolder(BasicCertificateChainCleaner(CaCertificateIndex(ca("root").certificate)))
        assertThrows(SSLPeerUnverifiedException::class.java) { CertificateChain(holder, chain, "leaf").invoke() }
    }
}
