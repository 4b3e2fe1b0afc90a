/*
 * Feeds a Movie row from the user timeline endpoint, passing MovieListItem to the inherited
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
 * The latest movies of the channels the viewer follows.
 */
public class TimelineRow extends DetailController<Movie, MovieListItem> {

    public TimelineRow(Activity activity, Presenter presenter) {
        super(activity, presenter);
    }

    @Override
    public void load() {
        // Each load reads ServiceUrls.apiBaseUrl again, so the request always goes to the current
        // base.
        request(ServiceUrls.apiBaseUrl + "api/v3/user/timeline", MovieListItem.class);
    }
}
