package app.billing.util;

import android.util.Base64;

import java.io.IOException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

/**
 * Reads the app's billing public key: a Base64 X.509 RSA key.
 */
public final class PublicKeyParser {

    private PublicKeyParser() {
    }

    /**
     * A malformed key, in its Base64 or its key data, throws IOException.
     */
    public static PublicKey generatePublicKey(String encodedPublicKey) throws IOException {
        try {
            // Bad Base64 makes decode throw IllegalArgumentException, which is reported below as
            // IOException.
            byte[] decodedKey = Base64.decode(encodedPublicKey, Base64.DEFAULT);
            return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(decodedKey));
        } catch (NoSuchAlgorithmException e) {
            // RSA is a required algorithm of the Java platform, so its absence is not an input
            // error and is rethrown unchecked.
            throw new RuntimeException(e);
        } catch (InvalidKeySpecException | IllegalArgumentException e) {
            throw new IOException("Invalid key specification: " + e, e);
        }
    }
}
