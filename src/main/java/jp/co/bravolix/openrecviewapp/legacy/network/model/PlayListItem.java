/*
 * Serializable list of Movie entries; the getter creates an empty list on first null access, and
 * updateItems rebuilds the list through MovieStore.collect.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.bravolix.openrecviewapp.legacy.network.store.MovieStore;

public class PlayListItem implements Serializable {
    private List<Movie> items;

    public List<Movie> getItems() {
        if (items == null) {
            items = new ArrayList<>();
        }
        return items;
    }

    public void setItems(List<Movie> items) {
        this.items = items;
    }

    public void updateItems() {
        // Checks the field rather than getItems, so an unset list stays null instead of being
        // created here.
        if (items != null && items.size() > 0) {
            List<Movie> newItems = new ArrayList<>();
            for (Movie item : items) {
                MovieStore.collect(newItems, item);
            }
            items = newItems;
        }
    }
}
