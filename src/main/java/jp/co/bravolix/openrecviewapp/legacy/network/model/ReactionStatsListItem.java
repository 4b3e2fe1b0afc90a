/*
 * Uses the same ReactionItem elements as ReactionListItem and parses a JSON array string into its
 * list in the same way.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ReactionStatsListItem extends ListItem<ReactionItem> {
    @Override // jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem
    public void setItems(Gson gson, String json) {
        // The generic type is kept through the TypeToken so that each parsed element is a
        // ReactionItem, then passed to the inherited setItems.
        setItems((List) gson.fromJson(json, new TypeToken<ArrayList<ReactionItem>>() {
        }.getType()));
    }
}
