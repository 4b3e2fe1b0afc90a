/*
 * A shared singleton that holds movies by numeric id and by string key, plus a set of movie ids.
 */
package app.network.cache;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import jp.co.bravolix.openrecviewapp.legacy.network.model.Movie;

public class MovieCache {

    public HashMap<Long, Movie> moviesById = new HashMap<Long, Movie>();
    public HashMap<String, Movie> moviesByKey = new HashMap<String, Movie>();
    public Set<Long> movieIds = new HashSet<Long>();

    /**
     * Reads only the id map and returns null for an id that is not present.
     */
    public Movie getMovie(long movieId) {
        return moviesById.get(movieId);
    }


    public static synchronized MovieCache getInstance() {
        if (instance == null) {
            instance = new MovieCache();
        }
        return instance;
    }

    public static MovieCache instance = null;
}
