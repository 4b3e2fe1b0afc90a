/*
 * Requests the popular-movies list as soon as it is built and filters the result before passing it
 * on to the DetailController row.
 */
package jp.co.bravolix.openrecviewapp.legacy.tv.ui.video;

import android.app.Activity;

import androidx.leanback.widget.Presenter;

import java.util.ArrayList;
import java.util.List;

import app.endpoints.ServiceUrls;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;
import jp.co.bravolix.openrecviewapp.legacy.network.model.MovieListItem;
import jp.co.bravolix.openrecviewapp.legacy.tv.ui.common.DetailController;

/**
 * The movies offered under the TV player: the trending (most watched) movies, without the one
 * being played. Loading starts at construction; the player builds its row from onLoadedListener.
 */
public class RecommendLoader extends DetailController<Movie, MovieListItem> {

    /** The movie being played, left out of the list. */
    public final long movieId;

    public RecommendLoader(Activity activity, Presenter presenter, long movieId) {
        super(activity, presenter);
        this.movieId = movieId;
        // load runs in the constructor, after movieId is set, so the filter always has the id.
        load();
    }

    @Override
    public void load() {
        requestMovies(ServiceUrls.publicUrl + "external/api/v5/popular-movies");
    }

    @Override
    public void onItems(List<Movie> loaded) {
        // A null result is passed on as null. Otherwise null entries and the movie with movieId
        // are left out, so a list of 10 that holds the playing movie yields 9.
        List<Movie> others = null;
        if (loaded != null) {
            others = new ArrayList<>();
            for (Movie movie : loaded) {
                if (movie != null && movie.getMovieId() != movieId) {
                    others.add(movie);
                }
            }
        }
        super.onItems(others);
    }
}
