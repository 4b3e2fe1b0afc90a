/*
 * When complete, calls ViewUtil.resetOnce with "movieId" followed by the stored id, for example
 * "movieId42" for id "42".
 */
package app.api.controller;

import app.account.ViewUtil;
import app.callback.Completion;

public class MovieIdLogAction implements Completion {

    public final String movieId;

    public MovieIdLogAction(ActivityPresenter presenter, String movieId) {
        this.movieId = movieId;
    }

    @Override
    public void complete() {
        ViewUtil.resetOnce(new StringBuilder("movieId").append(movieId).toString());
    }
}
