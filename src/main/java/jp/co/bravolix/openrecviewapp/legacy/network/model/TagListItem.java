/*
 * Parses a JSON array into TagItem entries for ListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class TagListItem extends ListItem<TagItem> {
    @Override
    public void setItems(Gson gson, String data) {
        // The TypeToken keeps the element type, so Gson creates TagItem objects for each array
        // element.
        super.setItems((List<TagItem>)gson.fromJson(data, new TypeToken<ArrayList<TagItem>>(){}.getType()));
    }
}
