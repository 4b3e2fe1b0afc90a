/*
 * Parses a JSON array into MovieDetailV5Item objects with an explicit Gson TypeToken instead of
 * ListItem's reflective lookup. It also overrides updateItems with an empty body, so calling it
 * here does nothing.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class MovieDetailV5ListItem extends ListItem<MovieDetailV5Item> {
    @Override
    public void updateItems() {
    }

    @Override
    public void setItems(Gson gson, String result) {
        this.setItems(gson.fromJson(result, new TypeToken<ArrayList<MovieDetailV5Item>>(){}.getType()));
    }

}
