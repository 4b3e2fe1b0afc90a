// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): an ad request (tag URL, container, content progress).
package com.google.ads.interactivemedia.v3.api;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public interface AdsRequest {
    void setAdTagUrl(String adTagUrl);

    void setAdDisplayContainer(AdDisplayContainer container);

    void setContentProgressProvider(ContentProgressProvider provider);
}
