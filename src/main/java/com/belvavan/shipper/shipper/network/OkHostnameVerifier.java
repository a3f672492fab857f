/*
 * Decides whether a TLS peer's certificate belongs to a host. The SSLSession overload takes the
 * first peer certificate and passes it to the certificate overload, which picks IP or DNS
 * comparison from the form of the host and walks the subject alternative names, sending DNS names
 * through matches. Errors on the session path and certificate parsing errors give false instead of
 * an exception.
 */
package com.belvavan.shipper.shipper.network;

import java.security.cert.CertificateParsingException;
import java.security.cert.X509Certificate;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSession;

/**
 * Hostname verifier that matches a host against the certificate's subject alternative names (DNS
 * names, with a leading "*." wildcard, or IP addresses). Open for subclasses that choose the host.
 */
public class OkHostnameVerifier implements HostnameVerifier {
    /**
     * Entry type codes as getSubjectAlternativeNames reports them: 2 is dNSName and 7 is
     * iPAddress.
     */
    private static final int ALT_DNS_NAME = 2;
    private static final int ALT_IPA_NAME = 7;

    @Override
    public boolean verify(String host, SSLSession session) {
        try {
            // Index 0 is the peer's own certificate. An unverified peer, an empty chain or a
            // non-X.509 certificate lands in the catch and gives false.
            return verify(host, (X509Certificate) session.getPeerCertificates()[0]);
        } catch (Exception e) {
            return false;
        }
    }

    public boolean verify(String host, X509Certificate certificate) {
        String wanted = host.toLowerCase(Locale.US);
        boolean ip = wanted.matches("[0-9.]+") || wanted.contains(":");
        try {
            Collection<List<?>> names = certificate.getSubjectAlternativeNames();
            // A certificate without alternative names matches nothing, because the subject's
            // common name is not consulted.
            if (names == null) {
                return false;
            }
            for (List<?> entry : names) {
                if (entry == null || entry.size() < 2) {
                    continue;
                }
                int type = (Integer) entry.get(0);
                String name = String.valueOf(entry.get(1)).toLowerCase(Locale.US);
                if (ip && type == ALT_IPA_NAME && name.equals(wanted)) {
                    return true;
                }
                if (!ip && type == ALT_DNS_NAME && matches(wanted, name)) {
                    return true;
                }
            }
        } catch (CertificateParsingException e) {
            return false;
        }
        return false;
    }

    private static boolean matches(String host, String pattern) {
        if (pattern.startsWith("*.")) {
            String suffix = pattern.substring(1);
            // Take "*.example.com" with host "a.example.com": the suffix is ".example.com", and
            // the host's first dot is at 1, which equals 13 − 12, so it matches. "a.b.example.com"
            // fails because 1 ≠ 15 − 12, so a wildcard covers exactly one label.
            return host.endsWith(suffix) && host.indexOf('.') == host.length() - suffix.length();
        }
        return host.equals(pattern);
    }
}
