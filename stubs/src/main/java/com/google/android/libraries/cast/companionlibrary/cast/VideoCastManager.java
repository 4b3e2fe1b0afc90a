// Stands in for the Cast Companion Library (com.google.android.libraries.cast.companionlibrary, not served): the cast session manager. No cast device is ever
// found or connected here: every query answers "not connected" and the commands do nothing.
package com.google.android.libraries.cast.companionlibrary.cast;

import androidx.mediarouter.app.MediaRouteButton;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaStatus;
import com.google.android.libraries.cast.companionlibrary.cast.callbacks.VideoCastConsumer;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class VideoCastManager {
    private static final VideoCastManager INSTANCE = new VideoCastManager();

    private final Set<VideoCastConsumer> consumers = new CopyOnWriteArraySet<>();
    private int uiCounter;

    /**
     * Always returns the shared instance, while the library's getInstance throws
     * IllegalStateException if it was not initialized first.
     */
    public static VideoCastManager getInstance() {
        return INSTANCE;
    }

    /**
     * Leaves the button untouched, while the library sets the cast route selector on it.
     */
    public void addMediaRouterButton(MediaRouteButton button) {
    }

    public void addVideoCastConsumer(VideoCastConsumer consumer) {
        if (consumer != null) {
            consumers.add(consumer);
        }
    }

    public void removeVideoCastConsumer(VideoCastConsumer consumer) {
        if (consumer != null) {
            consumers.remove(consumer);
        }
    }

    public synchronized void incrementUiCounter() {
        uiCounter++;
    }

    public synchronized void decrementUiCounter() {
        if (uiCounter > 0) {
            uiCounter--;
        }
    }

    public boolean isAnyRouteAvailable() {
        return false;
    }

    public boolean isConnected() {
        return false;
    }

    public boolean isConnecting() {
        return false;
    }

    public void disconnect() {
    }

    public boolean isRemoteMediaLoaded() {
        return false;
    }

    public boolean isRemoteMediaPlaying() {
        return false;
    }

    public String getRemoteMediaUrl() {
        return null;
    }

    public void loadMedia(MediaInfo media, boolean autoPlay, int position) {
    }

    public void play() {
    }

    public void pause() {
    }

    public void seek(int position) {
    }

    public long getCurrentMediaPosition() {
        return 0L;
    }

    public long getMediaDuration() {
        return 0L;
    }

    public int getPlaybackStatus() {
        return MediaStatus.PLAYER_STATE_IDLE;
    }
}
