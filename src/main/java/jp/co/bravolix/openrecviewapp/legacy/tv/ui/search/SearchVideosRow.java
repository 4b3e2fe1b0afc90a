/*
 * Chooses the movie URL from the inherited query at each load and passes it to requestMovies:
 * popular movies when there is no query, otherwise a search sorted by total views.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.search;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The movies row of the TV search: the popular movies while nothing is searched, then the movies
 * found for the query.
 */
public class SearchVideosRow extends DetailController<Movie, MovieListItem> {

    public SearchVideosRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        if (TextUtils.isEmpty(query)) {
            requestMovies(ServiceUrls.publicUrl + "external/api/v5/popular-movies");
        } else {
            // Uri.encode percent-escapes the query, so "a b" is sent as a%20b and a reserved
            // character such as & stays inside the parameter.
            requestMovies(ServiceUrls.publicUrl + "external/api/v5/search-movies?sort=total_views&search_query=" + Uri.encode(query));
        }
    }
}
