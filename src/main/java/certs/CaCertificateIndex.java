/*
 * Groups CA certificates by subject name when it is built and, given a certificate, finds the CA
 * among them whose public key verifies its signature. A lookup first narrows the candidates by
 * issuer name, then tries each candidate's key in insertion order. Equality and hash code follow
 * the grouped map, so two indexes built from the same certificates compare equal.
 */
package certs;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.internal.tls.TrustRootIndex;

/**
 * Index of CA certificates by subject, used to find the CA that signed a certificate
 */
public final class CaCertificateIndex implements TrustRootIndex {
    public final Map<X500Principal, Set<X509Certificate>> caCertsBySubject;

    public CaCertificateIndex(X509Certificate... caCerts) {
        Intrinsics.checkNotNullParameter(caCerts, "caCerts");

        Map<X500Principal, Set<X509Certificate>> map = new LinkedHashMap<X500Principal, Set<X509Certificate>>();

        // Certificates that share a subject go into one LinkedHashSet, so a certificate passed
        // twice is kept once. An empty array leaves the map empty, and every lookup then returns
        // null.
        for (X509Certificate caCert : caCerts) {
            X500Principal subjectPrincipal = caCert.getSubjectX500Principal();
            Intrinsics.checkNotNullExpressionValue(subjectPrincipal, "caCert.subjectX500Principal");

            Set<X509Certificate> certificates;
            if ((certificates = map.get(subjectPrincipal)) == null) {
                certificates = new LinkedHashSet<>();
                map.put(subjectPrincipal, certificates);
            }

            certificates.add(caCert);
        }

        this.caCertsBySubject = map;
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X509Certificate issuer;

        search:
        {
            X500Principal issuerPrincipal = certificate.getIssuerX500Principal();
            Set<X509Certificate> certificates = this.caCertsBySubject.get(issuerPrincipal);
            if (certificates != null) {
                Iterator<X509Certificate> iterator = certificates.iterator();

                while (iterator.hasNext()) {
                    X509Certificate caCert = iterator.next();

                    boolean verified;
                    try {
                        // verify throws when the key does not match the signature or the check
                        // fails, so any exception just moves on to the next candidate. For
                        // example, with two CAs under the same name, the first one whose key
                        // verifies is returned.
                        certificate.verify(caCert.getPublicKey());
                        verified = true;
                    } catch (Exception e) {
                        verified = false;
                    }

                    if (verified) {
                        issuer = caCert;
                        break search;
                    }
                }
            }

            issuer = null;
        }

        return issuer;
    }

    @Override
    public boolean equals(Object other) {
        return other == this || other instanceof CaCertificateIndex
                && Intrinsics.areEqual(((CaCertificateIndex) other).caCertsBySubject, this.caCertsBySubject);
    }

    @Override
    public int hashCode() {
        return this.caCertsBySubject.hashCode();
    }
}
