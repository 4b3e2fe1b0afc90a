/*
 * Static-only holder, closed by its private constructor, for checking purchase signatures.
 * verifyPurchase decodes the key, builds an RSA verifier and feeds it the signed data as UTF-8
 * bytes.
 */
package app;

import android.text.TextUtils;
import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * In-app billing helpers.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * Checks that {@code signature} is the RSA (SHA1withRSA) signature of {@code signedData} under
     * the Base64 X.509 public key {@code base64PublicKey}. Any missing part, malformed key or
     * failed check gives false.
     */
    public static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // TextUtils.isEmpty covers both null and "", so no decoding or crypto call ever sees a
        // missing part.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData) || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            // The signature covers these exact UTF-8 bytes, so any change to the string, even
            // whitespace, fails the check.
            verifier.update(signedData.getBytes("UTF-8"));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Bad Base64, a key that isn't X.509 RSA, or an unavailable algorithm all throw and
            // end here as false.
            return false;
        }
    }
}
