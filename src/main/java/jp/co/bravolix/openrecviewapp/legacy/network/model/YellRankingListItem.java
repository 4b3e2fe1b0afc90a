/*
 * Parses a JSON array string into YellRankingItem objects through Gson and stores them as this
 * list's items.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class YellRankingListItem extends ListItem<YellRankingItem> {
    @Override
    public void setItems(Gson gson, String s) {
        setItems((List) gson.fromJson(s, new TypeToken<ArrayList<YellRankingItem>>() {}.getType()));
    }
}
