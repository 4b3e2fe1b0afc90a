/*
 * Parses a JSON array into ChatSettingItem entries for ListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChatSettingListItem extends ListItem<ChatSettingItem> {
    @Override
    public void setItems(Gson gson, String data) {
        // The TypeToken gives Gson the full ArrayList element type, so each element becomes a
        // ChatSettingItem.
        super.setItems((List<ChatSettingItem>)gson.fromJson(data, new TypeToken<ArrayList<ChatSettingItem>>(){}.getType()));
    }
}
