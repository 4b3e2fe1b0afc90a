/*
 * Sets the activity's alertBar to null when the bar is dismissed, so the activity no longer holds
 * the dismissed bar and later readers of the field see null.
 */
package app.fenronor.video.listeners;

import app.ui.alert.AlertBar;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PopupDismissListener implements AlertBar.DismissListener {
    public final VideoPlayerActivity activity;

    public PopupDismissListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onDismiss() {
        this.activity.alertBar = null;
    }
}
