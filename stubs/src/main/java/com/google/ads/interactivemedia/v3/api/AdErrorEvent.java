// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): the event carrying an AdError.
package com.google.ads.interactivemedia.v3.api;

public interface AdErrorEvent {
    AdError getError();

    interface AdErrorListener {
        void onAdError(AdErrorEvent adErrorEvent);
    }
}
