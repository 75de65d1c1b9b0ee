// Stand-in for the maker's framework (com.quabelix.cyber.frmk.common), which no registry serves:
// reads an EC private key from a PKCS#8 PEM file ("classpath:" or a file path).
package com.quabelix.cyber.frmk.common.x509;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

public final class PrivateKeyUtils {

    private PrivateKeyUtils() {
    }

    public static PrivateKey read(final String location) throws IOException {
        try {
            return KeyFactory.getInstance("EC").generatePrivate(new PKCS8EncodedKeySpec(PublicKeyUtils.der(location)));
        } catch (final GeneralSecurityException e) {
            throw new IOException(e);
        }
    }
}
