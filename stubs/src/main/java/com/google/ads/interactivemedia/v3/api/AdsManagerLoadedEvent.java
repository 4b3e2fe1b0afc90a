// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): delivers the AdsManager of a loaded request.
package com.google.ads.interactivemedia.v3.api;

public interface AdsManagerLoadedEvent {
    AdsManager getAdsManager();
}
