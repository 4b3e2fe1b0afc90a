/*
 * Parses a JSON array string into ChannelItem entries for ListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChannelListItem extends ListItem<ChannelItem> {
    @Override
    public void setItems(Gson gson, String data) {
        // Passing a TypeToken type lets Gson create real ChannelItem objects for each element.
        super.setItems((List<ChannelItem>) gson.fromJson(data, new TypeToken<ArrayList<ChannelItem>>(){}.getType()));
    }
}
