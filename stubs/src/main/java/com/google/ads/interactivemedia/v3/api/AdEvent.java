// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): an ad playback event.
package com.google.ads.interactivemedia.v3.api;

public interface AdEvent {
    AdEventType getType();

    Ad getAd();

    /**
     * Only these event types exist here, while the SDK's enum has more, such as LOG.
     */
    enum AdEventType {
        ALL_ADS_COMPLETED, CLICKED, COMPLETED, CONTENT_PAUSE_REQUESTED, CONTENT_RESUME_REQUESTED,
        FIRST_QUARTILE, LOADED, MIDPOINT, PAUSED, RESUMED, SKIPPED, STARTED, THIRD_QUARTILE
    }

    interface AdEventListener {
        void onAdEvent(AdEvent adEvent);
    }
}
