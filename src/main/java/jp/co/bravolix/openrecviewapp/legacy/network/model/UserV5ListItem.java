/*
 * Parses a JSON array of users into UserV5Item objects with Gson and stores them as the list's
 * items; updateItems does nothing, so items are not routed through UserCache.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class UserV5ListItem extends ListItem<UserV5Item> {

	@Override
	public void updateItems() {
	}

	@Override
	public void setItems(Gson gson, String content) {
		// The anonymous TypeToken subclass keeps the generic type ArrayList<UserV5Item>, which a
		// plain class literal cannot express, so Gson builds UserV5Item elements.
		Type listType = new TypeToken<ArrayList<UserV5Item>>() {
		}.getType();
		List<UserV5Item> items = gson.fromJson(content, listType);
		this.setItems(items);
	}
}
