/*
 * Runnable that opens the video player activity's YELL_CHARGE panel, passing 0 as the second
 * argument; requireNonNull makes a missing activity fail at once with a NullPointerException.
 */
package app.fenronor.video.listeners;

import java.util.Objects;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class ChannelChangeAction implements Runnable {
    public final VideoPlayerActivity activity;

    @Override
    public final void run() {
        VideoPlayerActivity videoPlayerActivity = activity;
        String str = VideoPlayerActivity.TAG;
        Objects.requireNonNull(videoPlayerActivity);
        videoPlayerActivity.showPanel(VideoPlayerActivity.PanelType.YELL_CHARGE, 0);
    }

    public ChannelChangeAction(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
