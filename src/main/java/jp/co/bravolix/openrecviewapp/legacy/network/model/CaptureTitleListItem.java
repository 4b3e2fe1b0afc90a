/*
 * Parses a JSON array into CaptureTitleItem entries for ListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class CaptureTitleListItem extends ListItem<CaptureTitleItem> {
    @Override
    public void setItems(Gson gson, String data) {
        // The anonymous TypeToken keeps the element type, so Gson builds CaptureTitleItem objects
        // rather than maps.
        super.setItems((List<CaptureTitleItem>)gson.fromJson(data, new TypeToken<ArrayList<CaptureTitleItem>>(){}.getType()));
    }
}
