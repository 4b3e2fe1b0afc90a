/*
 * Feeds a Movie row from the favourite-movie list endpoint, passing MovieListItem to the inherited
 * request as the response type.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.favorite;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The movies the viewer marked as favourite.
 */
public class MovieRow extends DetailController<Movie, MovieListItem> {

    public MovieRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // The URL is built on every load from the current ServiceUrls.apiBaseUrl, with no
        // parameters added.
        request(ServiceUrls.apiBaseUrl + "api/v3/user/favorite_movie/list", MovieListItem.class);
    }
}
