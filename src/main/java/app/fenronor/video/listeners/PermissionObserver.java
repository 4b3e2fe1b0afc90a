/*
 * Calls the activity's updatePermission each time the observed LiveData emits, whatever the value,
 * null included.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PermissionObserver implements androidx.lifecycle.Observer {
    public final VideoPlayerActivity activity;

    public PermissionObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onChanged(Object o) {
        this.activity.updatePermission();
    }
}
