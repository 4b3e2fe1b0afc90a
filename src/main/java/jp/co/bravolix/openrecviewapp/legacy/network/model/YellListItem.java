/*
 * Parses a JSON array of yells into YellItem objects through Gson and stores them with setItems.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class YellListItem extends ListItem<YellItem> {
	@Override
	public void setItems(Gson gson, String content) {
		// A TypeToken keeps the generic element type so Gson creates YellItem objects.
		Type listType = new TypeToken<ArrayList<YellItem>>() {
		}.getType();
		List<YellItem> items = gson.fromJson(content, listType);
		this.setItems(items);
	}
}
