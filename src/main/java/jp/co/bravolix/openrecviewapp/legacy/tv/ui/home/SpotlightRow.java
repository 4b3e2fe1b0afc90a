/*
 * Fills a Movie row from the public pickup-movies endpoint through requestMovies. Because the
 * constructor calls load, every new instance sends its request at once.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.home;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The movies picked up by the editors.
 */
public class SpotlightRow extends DetailController<Movie, MovieListItem> {

    public SpotlightRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
        // the home adds this row itself (not through addTo), so it starts its own load
        load();
    }

    @Override
    public void load() {
        // The URL has no parameters, so repeated loads ask for the same list.
        requestMovies(ServiceUrls.publicUrl + "external/api/v5/pickup-movies");
    }
}
