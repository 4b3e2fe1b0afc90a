/*
 * Lists the current user's timeline movies by sending one request to the v5 users/me endpoint on
 * the apiV5Url host, through the inherited loadMovies.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.top;

import app.endpoints.ServiceUrls;

/**
 * Tab of the legacy main screen: The latest movies of the channels the viewer follows.
 */
public class TopFavoriteFragment extends TopMovieListFragment {

    public static TopFavoriteFragment newInstance() {
        return new TopFavoriteFragment();
    }

    @Override
    void load() {
        loadMovies(ServiceUrls.apiV5Url + "api/v5/users/me/timeline-movies");
    }
}
