/*
 * Parses a JSON array into FixedPhrasesItem objects. It replaces ListItem's reflective type lookup
 * with an explicit Gson TypeToken for that element type.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FixedPhrasesListItem extends ListItem<FixedPhrasesItem> {
    @Override
    public void setItems(Gson gson, String result) {
        this.setItems(gson.fromJson(result, new TypeToken<ArrayList<FixedPhrasesItem>>(){}.getType()));
    }
}
