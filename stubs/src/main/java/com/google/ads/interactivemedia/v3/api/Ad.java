// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): the ad an event is about.
package com.google.ads.interactivemedia.v3.api;

public interface Ad {
    String getAdId();

    String getAdSystem();

    String getAdvertiserName();

    boolean isSkippable();

    boolean isLinear();

    double getDuration();

    String getTitle();

    String getDescription();
}
