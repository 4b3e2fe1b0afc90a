/*
 * Parses a JSON array into ExtBroadCastItem entries for ListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ExtBroadCastListItem extends ListItem<ExtBroadCastItem> {
    @Override
    public void setItems(Gson gson, String data) {
        // The TypeToken keeps the element type, so Gson builds ExtBroadCastItem objects rather
        // than generic maps.
        super.setItems((List<ExtBroadCastItem>)gson.fromJson(data, new TypeToken<ArrayList<ExtBroadCastItem>>(){}.getType()));
    }
}
