// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// reads an EC public key from a PEM file ("classpath:" or a file path).
package com.quabelix.cyber.frmk.common.x509;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import org.springframework.util.ResourceUtils;

public final class PublicKeyUtils {

    private PublicKeyUtils() {
    }

    public static PublicKey read(final String location) throws IOException {
        try {
            return KeyFactory.getInstance("EC").generatePublic(new X509EncodedKeySpec(der(location)));
        } catch (final GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    static byte[] der(final String location) throws IOException {
        try (InputStream in = ResourceUtils.getURL(location).openStream()) {
            final String pem = new String(in.readAllBytes(), StandardCharsets.US_ASCII);
            return Base64.getMimeDecoder().decode(pem.replaceAll("-----[A-Z ]+-----", ""));
        }
    }
}
