package app.fenronor.video.listeners;

import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.capture.CaptureEditActivity;

/**
 * The capture-edit control of the capture bar: opens the capture being played in the capture
 * editor.
 */
public final class IdentifyClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;

    public IdentifyClickListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        // Reads the movie at click time, so it uses whatever page is loaded then. The movie play
        // page must already be set. The capture being played opens in the capture editor, as the
        // controller's edit does.
        CaptureEditActivity.start(videoPlayerActivity, videoPlayerActivity.moviePlayPage.getMovie().getCaptureId());
    }
}
