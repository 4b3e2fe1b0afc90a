// Stands in for UllUtil of a private ExoPlayer fork (low-latency HLS helpers); only its debug log is used.
package com.google.android.exoplayer2.util;

/** Debug logging for the low-latency (ULL) playback helpers. */
public final class UllUtil {
    private static final String TAG = "[ULL]";

    private UllUtil() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
