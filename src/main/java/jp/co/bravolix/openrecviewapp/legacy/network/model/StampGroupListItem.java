/*
 * A list of StampGroupItem filled from a JSON array string. updateItems is overridden to do
 * nothing.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class StampGroupListItem extends ListItem<StampGroupItem> {
    @Override // jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem
    public void setItems(Gson gson, String json) {
        // The TypeToken keeps StampGroupItem as the element type for Gson, and the result goes to
        // the inherited setItems.
        setItems((List) gson.fromJson(json, new TypeToken<ArrayList<StampGroupItem>>() {
        }.getType()));
    }

    @Override // jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem
    public void updateItems() {

    }
}
