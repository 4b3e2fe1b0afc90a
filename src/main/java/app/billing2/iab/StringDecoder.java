package app.billing2.iab;

import android.util.Base64;

/**
 * Base64 text to bytes, through the platform's decoder.
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /** Throws IllegalArgumentException when text is not Base64. */
    public static byte[] decode(String text) {
        return Base64.decode(text, Base64.DEFAULT);
    }
}
