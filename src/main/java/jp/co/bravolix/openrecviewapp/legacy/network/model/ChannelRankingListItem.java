/*
 * Turns a JSON array into ChannelRankingItem entries for ListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChannelRankingListItem extends ListItem<ChannelRankingItem> {
    @Override
    public void setItems(Gson gson, String data) {
        // Gson fills each element as a ChannelRankingItem because the TypeToken carries the
        // generic element type.
        super.setItems((List<ChannelRankingItem>)gson.fromJson(data, new TypeToken<ArrayList<ChannelRankingItem>>(){}.getType()));
    }
}
