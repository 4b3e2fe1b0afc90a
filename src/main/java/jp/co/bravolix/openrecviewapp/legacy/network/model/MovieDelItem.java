/*
 * Holds a movie id and a movies count as longs, each with a plain getter and setter.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class MovieDelItem extends Item {
    private long movies;
    private long movieId;

    public long getMovieId() {
        return movieId;
    }

    public void setMovieId(long movieId) {
        this.movieId = movieId;
    }

    public long getMovies() {
        return movies;
    }

    public void setMovies(long movies) {
        this.movies = movies;
    }
}
