/*
 * Overrides the two-argument setItems so that a bare JSON array, rather than a wrapped object,
 * becomes the items.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * List of v5 games parsed directly from a JSON array.
 */
public class GameV5ListItem extends ListItem<GameV5Item> {

    @Override
    public void setItems(Gson gson, String content) {
        // The anonymous TypeToken keeps the generic element type, so Gson builds GameV5Item
        // objects instead of untyped maps.
        Type listType = new TypeToken<ArrayList<GameV5Item>>() {
        }.getType();
        // The content must be a top-level JSON array. Gson returns null for null or empty content,
        // and that null is passed on.
        List<GameV5Item> items = gson.fromJson(content, listType);
        // Hands off to the one-argument setItems of ListItem.
        this.setItems(items);
    }
}
