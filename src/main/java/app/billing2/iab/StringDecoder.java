/*
 * Offers a single static entry point, decode. For any input, including null or empty text, it
 * throws IllegalArgumentException and never returns bytes. The private constructor prevents
 * instances.
 */
package app.billing2.iab;

/**
 * Stands in for the decoder of the app's hidden strings. Its only caller unpacks the billing
 * public key that the code keeps hidden; hidden strings are not decoded here, so this always
 * refuses: the caller then has no public key, and no purchase verifies (billing answers "not
 * purchased").
 */
public final class StringDecoder {

    private StringDecoder() {
    }

    /** Always throws IllegalArgumentException: hidden strings are not decoded. */
    public static byte[] decode(String text) {
        throw new IllegalArgumentException("hidden strings are not decoded");
    }
}
