/*
 * Lists popular movies by sending one v5 popular-movies request, with its fixed onair_status
 * parameter, through the inherited loadMovies.
 */
package jp.co.bravolix.openrecviewapp.legacy.ui.top;

import app.endpoints.ServiceUrls;

/**
 * Tab of the legacy main screen: The popular movies (lives and archives).
 */
public class TopBrowseFragment extends TopMovieListFragment {

    public static TopBrowseFragment newInstance() {
        return new TopBrowseFragment();
    }

    @Override
    void load() {
        loadMovies(ServiceUrls.publicUrl + "external/api/v5/popular-movies?onair_status=3");
    }
}
