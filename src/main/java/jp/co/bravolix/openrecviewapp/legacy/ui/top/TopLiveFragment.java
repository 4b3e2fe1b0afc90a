/*
 * Shows the lives now on air, most watched first, by giving the movie list this tab's query
 * address.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.top;

import app.endpoints.ServiceUrls;

/**
 * Tab of the legacy main screen: The lives on air now, most watched first.
 */
public class TopLiveFragment extends TopMovieListFragment {

    public static TopLiveFragment newInstance() {
        return new TopLiveFragment();
    }

    @Override
    void load() {
        // The query asks only for movies on air (onair_status=1), sorted by live view count.
        loadMovies(ServiceUrls.publicUrl + "external/api/v5/movies?onair_status=1&sort=live_views");
    }
}
