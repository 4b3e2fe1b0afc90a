/*
 * Search result list of Movie entries with a separate lives list, a movies count and a request
 * date string. The constructor starts items as an empty list so addItem can append right away.
 * updateItems passes every entry of both lists through MovieStore.collect into fresh lists.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.store.MovieStore;

public class MovieListItem extends SearchListItem<Movie> {
    private List<Movie> lives;
    private int movies;
    private String requestDt;

    public MovieListItem() {
        super();
        // Seeding the list here lets addItem append before any setItems call.
        items = new ArrayList<>();
    }

    public void addItem(Movie movie) {
        items.add(movie);
    }

    public List<Movie> getLives() {
        if (lives == null) {
            lives = new ArrayList<>();
        }
        return lives;
    }

    public void setLives(List<Movie> lives) {
        this.lives = lives;
    }

    public int getMovies() {
        return movies;
    }

    public int getIntMovies() {
        int m = 0;
        try {
            m = movies;
        } catch (Exception ex) {
        }
        return m;
    }

    public void setMovies(int movies) {
        this.movies = movies;
    }

    public String getRequestDt() {
        return requestDt;
    }

    public void setRequestDt(String requestDt) {
        this.requestDt = requestDt;
    }

    @Override
    public void updateItems() {
        if (items != null && items.size() > 0) {
            List<Movie> movies = new ArrayList<>();
            for (Movie item : items) {
                // collect receives the target list, so collect, not this loop, decides what is
                // appended for each item; the local movies list shadows the int field.
                MovieStore.collect(movies, item);
            }
            items = movies;
        }
        // lives is handled on its own, so a null or empty lives list stays untouched even when
        // items was rebuilt.
        if (lives != null && lives.size() > 0) {
            List<Movie> movies = new ArrayList<>();
            for (Movie item : lives) {
                MovieStore.collect(movies, item);
            }
            lives = movies;
        }
    }
}
