// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): plays the ads of a loaded request.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManager {
    void init();

    void start();

    void pause();

    void destroy();

    void addAdErrorListener(AdErrorEvent.AdErrorListener listener);

    void addAdEventListener(AdEvent.AdEventListener listener);
}
