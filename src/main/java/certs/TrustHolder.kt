package certs

import okhttp3.internal.tls.CertificateChainCleaner

/**
 * Holds the chain cleaner that CertificateChain applies; without one the raw chain is used.
 */
class TrustHolder(@JvmField val cleaner: CertificateChainCleaner?)
