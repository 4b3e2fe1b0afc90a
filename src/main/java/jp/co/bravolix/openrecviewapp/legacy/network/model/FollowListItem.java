/*
 * Parses a JSON array into FollowItem objects through an explicit Gson TypeToken. It overrides
 * updateItems with an empty body, so calling it here does nothing.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class FollowListItem extends ListItem<FollowItem> {

    @Override
    public void updateItems() {
    }

    @Override
    public void setItems(Gson gson, String result) {
        this.setItems(gson.fromJson(result, new TypeToken<ArrayList<FollowItem>>() {
        }.getType()));
    }
}
