/*
 * Turns the type given at construction into a popular-movies filter and hands the URL to the
 * inherited requestMovies; the type never changes after construction.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.home;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The most watched movies of one kind: 1 lives on air, 5 archives of lives, 6 uploaded movies.
 */
public class PopularRow extends DetailController<Movie, MovieListItem> {
    public static final int TYPE_LIVE = 1;
    public static final int TYPE_ARCHIVE = 5;
    public static final int TYPE_MOVIE = 6;

    public final int type;

    public PopularRow(Activity activity, Presenter presenter, int type) {
        super(activity, presenter);
        this.type = type;
    }

    @Override
    public void load() {
        String filter;
        // Only 1 and 5 are matched; any other value, including TYPE_MOVIE, falls to the upload
        // filter, so type 5 gives onair_status=2 and type 7 gives is_upload=true.
        switch (type) {
            case TYPE_LIVE:
                filter = "onair_status=1";
                break;
            case TYPE_ARCHIVE:
                filter = "onair_status=2";
                break;
            default:
                filter = "is_upload=true";
                break;
        }
        requestMovies(ServiceUrls.publicUrl + "external/api/v5/popular-movies?" + filter);
    }
}
