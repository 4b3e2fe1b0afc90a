/*
 * Completes a movie unlock request. On success it adds the movie id to the shared MovieCache and
 * leaves the player through the activity's back handling. On error it passes the exception to the
 * fragment's load-error handling.
 */
package app.video.info;

import app.callback.AsyncCallback;
import app.network.cache.MovieCache;
import kotlin.Unit;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public class MovieUnlockCallback extends AsyncCallback {
    public final VideoInfoFragment fragment;
    public final Movie movie;
    public final VideoPlayerActivity activity;

    public MovieUnlockCallback(VideoInfoFragment fragment, Unit[] results,
                               Movie movie, VideoPlayerActivity activity) {

        super(results);
        this.fragment = fragment;
        this.movie = movie;
        this.activity = activity;
    }

    @Override
    public void onError(FenronorErrorException ex) {
        this.fragment.onLoadError(ex);
    }

    @Override
    public void onSuccess(Object result) {
        Unit unit = (Unit) result;
        MovieCache cache = MovieCache.getInstance();
        Long movieId = movie.getMovieId();
        // The id is added before onBackPressed, so the cache already holds it when the player
        // closes.
        cache.movieIds.add(movieId);

        activity.onBackPressed();
    }
}
