package w8;

import java.security.cert.X509Certificate;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Index of trusted CA certificates: a returns the one that issued and signed a certificate, or null
 */
public interface d_2 extends TrustRootIndex {
    X509Certificate a(X509Certificate certificate);

    @Override
    default X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        return a(certificate);
    }
}
