/*
 * Applies a refresh request to the video player activity and then reloads the movie. Detail and
 * item are copied from the current play page unless the request asks for them. A non-null cache
 * key becomes the activity's cache query. When a reset is asked for, the player is flagged for
 * reset before the reload.
 */
package app.fenronor.video.listeners;

import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;

public final class VideoPlayerStateObserver implements androidx.lifecycle.Observer {

    public final VideoPlayerActivity activity;

    public VideoPlayerStateObserver(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        VideoPlayerViewModel.RefreshParams refreshParams = (VideoPlayerViewModel.RefreshParams) obj;
        MoviePlayPage moviePlayPage = videoPlayerActivity.moviePlayPage;
        // With no play page, movieDetail and movieItem keep whatever values they already had.
        if (moviePlayPage != null) {
            // When isRequestDetail is true, movieDetail is left unchanged here.
            if (!refreshParams.isRequestDetail) {
                videoPlayerActivity.movieDetail = moviePlayPage.getMovieDetailV5Item();
            }
            // When isRequestExternal is true, movieItem is left unchanged here.
            if (!refreshParams.isRequestExternal) {
                videoPlayerActivity.movieItem = videoPlayerActivity.moviePlayPage.getMovieV5Item();
            }
        }
        String str = refreshParams.cacheKey;
        if (str != null) {
            // For example, a key of k1 gives ?c=k1; a null key leaves the previous cacheQuery in
            // place.
            videoPlayerActivity.cacheQuery = "?c=" + str;
        }
        // Both branches call loadMovie. Only the reset case sets shouldResetPlayer, and nothing
        // here ever clears it.
        if (refreshParams.isResetPlayer) {
            videoPlayerActivity.shouldResetPlayer = true;
            videoPlayerActivity.loadMovie();
        } else {
            videoPlayerActivity.loadMovie();
        }
    }
}
