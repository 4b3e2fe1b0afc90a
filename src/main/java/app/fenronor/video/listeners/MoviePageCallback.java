/*
 * MovieCallback that only stores the player activity and the movie play page it was created with.
 * It declares no methods of its own, so these two fields are its whole state.
 */
package app.fenronor.video.listeners;

import app.player.exo.VideoQuality.MovieCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class MoviePageCallback implements MovieCallback {
    public final VideoPlayerActivity activity;
    public final MoviePlayPage page;

    public MoviePageCallback(VideoPlayerActivity videoPlayerActivity, MoviePlayPage moviePlayPage) {
        this.activity = videoPlayerActivity;
        this.page = moviePlayPage;
    }
}
