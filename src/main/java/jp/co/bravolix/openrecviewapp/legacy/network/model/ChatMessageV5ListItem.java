/*
 * Deserializes a JSON array of V5 chat messages with Gson and converts the list into the legacy
 * ChatMessageListItem.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageV5ListItem extends ListItem<ChatMessageV5Item> {
    @Override
    public void setItems(Gson gson, String response) {
        // The anonymous TypeToken keeps the ArrayList<ChatMessageV5Item> element type at runtime,
        // so Gson builds ChatMessageV5Item objects rather than generic maps.
        setItems((List<ChatMessageV5Item>)gson.fromJson(response, new TypeToken<ArrayList<ChatMessageV5Item>>(){}.getType()));
    }

	/**
	 * Converts each item in order, then calls updateItems so every converted message is linked to
	 * a cached User.
	 */
	public ChatMessageListItem toChatMessageListItem() {
		ChatMessageListItem copied = new ChatMessageListItem();
		ArrayList<ChatMessageItem> items = new ArrayList<>();
		for(ChatMessageV5Item item : this.getItems()) {
			final ChatMessageItem chatMessageItem = item.toChatMessageItem();
			items.add(chatMessageItem);
		}
		copied.setItems(items);
		copied.updateItems();
		return copied;
	}
}
