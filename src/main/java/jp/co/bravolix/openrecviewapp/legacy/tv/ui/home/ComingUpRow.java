/*
 * Fills a Movie row from the public movies endpoint, filtered to onair_status 0 and sorted by
 * scheduled_at ascending, through the inherited requestMovies.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.home;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The lives that start soon, earliest first.
 */
public class ComingUpRow extends DetailController<Movie, MovieListItem> {

    public ComingUpRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // The whole query is fixed, so every load asks for the same list.
        requestMovies(ServiceUrls.publicUrl + "external/api/v5/movies?onair_status=0&sort=scheduled_at&sort_direction=asc");
    }
}
