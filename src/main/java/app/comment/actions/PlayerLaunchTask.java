/*
 * Runnable that opens the video player screen from the comment fragment's current activity.
 */
package app.comment.actions;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PlayerLaunchTask implements Runnable {
    public final VideoCommentFragment fragment;

    @Override
    public final void run() {
        // getActivity() is read when the task runs, not when it is built, so it sees the
        // fragment's attachment at that moment.
        VideoPlayerActivity.launch(fragment.getActivity());
    }

    public PlayerLaunchTask(VideoCommentFragment videoCommentFragment) {
        fragment = videoCommentFragment;
    }
}
