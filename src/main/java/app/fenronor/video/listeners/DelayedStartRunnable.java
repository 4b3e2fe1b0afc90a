/*
 * Delayed retry that MetadataCallback posts while capture metadata is still processing: it calls
 * VideoPlayerActivity.startPlayer again unless the activity was destroyed during the wait.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class DelayedStartRunnable implements Runnable {
    public final MetadataCallback owner;

    public DelayedStartRunnable(MetadataCallback metadataCallback) {
        this.owner = metadataCallback;
    }

    @Override
    public void run() {
        if (this.owner.activity.isDestroyed()) {
            return;
        }
        VideoPlayerActivity.startPlayer(this.owner.activity);
    }
}
