/*
 * Receives the movie play page for the pin chat input activity and either fills the activity from
 * it or closes it. On success the movie is stored on the activity, settings and followees are
 * populated from the page, and the movie is bound before visibility is updated. An error, a null
 * page or a page without a movie finishes the activity instead.
 */
package app.video.pin;

import app.account.DebugLog;
import app.bridge.MoviePlayPageUtil;
import app.bridge.PlayPageFolloweeBinder;
import app.callback.AsyncCallback;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPage;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.pin.VideoPinChatInputActivity;

public class MoviePlayCallback extends AsyncCallback<MoviePlayPage>
{
    public final VideoPinChatInputActivity activity;

    public MoviePlayCallback(final VideoPinChatInputActivity activity, final MoviePlayPage... array) {
        super(array);
        this.activity = activity;
    }

    @Override
    public void onError(final FenronorErrorException ex) {
        DebugLog.logFile(VideoPinChatInputActivity.TAG, "error:" + ex);
        this.activity.finish();
    }

    @Override
    public void onSuccess(final MoviePlayPage moviePlayPage) {
        // A null page and a page without a movie end the same way, so every later step can rely on
        // a non-null movie.
        if (moviePlayPage == null || moviePlayPage.getMovie() == null) {
            DebugLog.logFile(VideoPinChatInputActivity.TAG, "movie null");
            this.activity.finish();
            return;
        }
        this.activity.movie = moviePlayPage.getMovie();
        MoviePlayPageUtil.applyMoviePlayPage(this.activity.settings, moviePlayPage);
        PlayPageFolloweeBinder.populateFollowees(this.activity.chatPolicy, moviePlayPage);
        this.activity.bindMovie(this.activity.movie);
        this.activity.updateVisibility();
    }
}
