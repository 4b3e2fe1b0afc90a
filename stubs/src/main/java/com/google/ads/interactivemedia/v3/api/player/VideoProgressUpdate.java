// Stands in for the pre-3.19 Google IMA SDK (interactive media ads, not rebuilt here): a playback position and duration in milliseconds.
package com.google.ads.interactivemedia.v3.api.player;

public final class VideoProgressUpdate {
    public static final VideoProgressUpdate VIDEO_TIME_NOT_READY = new VideoProgressUpdate(-1L, -1L);

    private final long currentTimeMs;
    private final long durationMs;

    public VideoProgressUpdate(long currentTimeMs, long durationMs) {
        this.currentTimeMs = currentTimeMs;
        this.durationMs = durationMs;
    }

    public float getCurrentTime() {
        return currentTimeMs / 1000f;
    }

    public float getDuration() {
        return durationMs / 1000f;
    }
}
