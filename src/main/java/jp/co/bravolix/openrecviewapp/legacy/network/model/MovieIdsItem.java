/*
 * Parsed list of movie ids.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.util.List;

/**
 * The movies a change applies to; null when the answer named none.
 */
public class MovieIdsItem extends Item {
    private List<Long> movieIds;

    /**
     * Returns the stored list itself, and may return null; callers need to check for null.
     */
    public List<Long> getMovieIds() {
        return movieIds;
    }

    public void setMovieIds(List<Long> movieIds) {
        this.movieIds = movieIds;
    }
}
