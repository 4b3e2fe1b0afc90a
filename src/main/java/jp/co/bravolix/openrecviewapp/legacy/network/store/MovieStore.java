/*
 * Utility class. collect pushes each parsed movie through cache and adds the result to the
 * caller's list. Under the cache's lock, cache looks the movie up by id, stores or merges it, and
 * indexes it by identify id. Every caller therefore ends up holding the single cached object for
 * that id.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.store;

import java.util.List;

import app.network.cache.MovieCache;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

/**
 * Puts parsed movies through the shared movie cache, so every list holds the one instance per
 * movie id and later answers update it in place.
 */
public final class MovieStore {
    /**
     * Private constructor, because there are only static methods.
     */
    private MovieStore() {
    }

    /**
     * Adds the cached instance of movie to list; null movies are skipped.
     */
    public static void collect(List<Movie> list, Movie movie) {
        if (movie == null) {
            return;
        }
        // list must be non-null. The added element is the cached instance, not necessarily movie
        // itself.
        list.add(cache(movie));
    }

    /**
     * Package-private, so code outside this package goes through collect.
     */
    static Movie cache(Movie movie) {
        MovieCache cache = MovieCache.getInstance();
        // Locks on the cache object, so the lookup, the insert or merge, and the key index update
        // happen as one step against other code locking the same cache.
        synchronized (cache) {
            Movie cached = cache.moviesById.get(movie.getMovieId());
            // On the first sighting of an id, the parsed object itself becomes the cached one.
            if (cached == null) {
                cache.moviesById.put(movie.getMovieId(), movie);
                cached = movie;
            } else if (cached != movie) {
                cached.copy(movie);
            }
            // The identify id is read from the cached object after any copy, so a key from the
            // newest data is indexed. No key means no entry in moviesByKey.
            if (cached.getIdentifyId() != null) {
                cache.moviesByKey.put(cached.getIdentifyId(), cached);
            }
            return cached;
        }
    }
}
