/*
 * Parses a JSON array into GameAccountItem entries for ListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class GameAccountListItem extends ListItem<GameAccountItem> {
    @Override
    public void setItems(Gson gson, String data) {
        // Without the TypeToken's element type, Gson could not build GameAccountItem objects from
        // the array.
        super.setItems((List<GameAccountItem>)gson.fromJson(data, new TypeToken<ArrayList<GameAccountItem>>(){}.getType()));
    }
}
