/*
 * A list of ReactionProductItem that fills itself from a JSON array string, in the same way as the
 * other reaction lists.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ReactionProductListItem extends ListItem<ReactionProductItem> {
    @Override // jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem
    public void setItems(Gson gson, String json) {
        // The TypeToken carries the element type so that Gson builds ReactionProductItem objects.
        // The resulting list goes to the inherited setItems.
        setItems((List) gson.fromJson(json, new TypeToken<ArrayList<ReactionProductItem>>() {
        }.getType()));
    }
}
