/*
 * Holds a movie ID, a favorites count and an action string as a plain mutable model, with one
 * getter and one setter for each field. It adds no logic to what it inherits from Item.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class FavoriteItem extends Item {
    private long movieId;
    private long favorites;
    private String action;

    public long getMovieId() {
        return movieId;
    }

    public long getFavorites() {
        return favorites;
    }

    public String getAction() {
        return action;
    }

    public void setMovieId(long value) {
        this.movieId = value;
    }

    public void setFavorites(long value) {
        this.favorites = value;
    }

    public void setAction(String value) {
        this.action = value;
    }
}
