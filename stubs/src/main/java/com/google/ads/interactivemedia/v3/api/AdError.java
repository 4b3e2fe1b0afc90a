// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): the error an ad request or ad playback reports.
package com.google.ads.interactivemedia.v3.api;

/**
 * Carries only a message here, while the SDK's AdError also has an error type and an error code.
 */
public class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
