package w8;

import java.security.cert.X509Certificate;

/**
 * Index of trusted CA certificates: a returns the one that issued and signed a certificate, or null
 */
public interface d_2 {
    X509Certificate a(X509Certificate certificate);
}
