/*
 * Runnable that, when run, sends the held video player activity through its back-press handling,
 * so posting it defers a back navigation.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class ActivityBackRunnable implements Runnable {
    public final VideoPlayerActivity activity;

    public ActivityBackRunnable(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }

    @Override
    public void run() {
        activity.onBackPressed();
    }
}
