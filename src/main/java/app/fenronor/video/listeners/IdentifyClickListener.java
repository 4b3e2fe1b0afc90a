package app.fenronor.video.listeners;

import android.view.View;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

/**
 * Forwards taps on the identify control to the movie view model with the current movie's identify
 * id.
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
        // page must already be set.
        videoPlayerActivity.movieViewModel.getValue().onIdentifyClicked(videoPlayerActivity.moviePlayPage.getMovie().getIdentifyId());
    }
}
