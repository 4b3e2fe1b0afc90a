/*
 * A lazily created singleton that holds no state of its own. Every lookup goes to
 * MovieCache.getMovie, and findById is only another name for get.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.cache;

import app.network.cache.MovieCache;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

/**
 * Looks movies up in the shared movie cache by id; null when the movie was never loaded.
 */
public class MovieCollector {
    private static MovieCollector instance;

    /**
     * synchronized so two threads calling first cannot create two instances.
     */
    public static synchronized MovieCollector getInstance() {
        if (instance == null) {
            instance = new MovieCollector();
        }
        return instance;
    }

    public Movie get(long movieId) {
        return MovieCache.getInstance().getMovie(movieId);
    }

    /**
     * The same lookup as get.
     */
    public Movie findById(long movieId) {
        return get(movieId);
    }
}
