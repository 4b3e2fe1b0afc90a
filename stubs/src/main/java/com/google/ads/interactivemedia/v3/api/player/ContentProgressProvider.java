// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): tells the SDK how far the content has played.
package com.google.ads.interactivemedia.v3.api.player;

public interface ContentProgressProvider {
    VideoProgressUpdate getContentProgress();
}
