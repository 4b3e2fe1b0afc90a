/*
 * Runnable that calls the video player activity's refreshPlayer when run, so a player refresh can
 * be posted or delayed on a handler.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class VideoPlayerRefreshRunnable implements Runnable {
    public final VideoPlayerActivity activity;

    public VideoPlayerRefreshRunnable(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        VideoPlayerActivity videoPlayerActivity = activity;
        String str = VideoPlayerActivity.TAG;
        videoPlayerActivity.refreshPlayer();
    }
}
