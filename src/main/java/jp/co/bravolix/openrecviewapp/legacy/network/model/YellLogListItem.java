/*
 * Parses a JSON array into YellLogItem objects and converts the whole list into a
 * ChatMessageListItem, one ChatMessageItem per entry in the same order.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

public class YellLogListItem extends ListItem<YellLogItem> {
    @Override
    public void setItems(Gson gson, String s) {
        // The anonymous TypeToken subclass keeps the element type through erasure so Gson builds
        // YellLogItem objects; the raw List cast fits the inherited setter.
        setItems((List) gson.fromJson(s, new TypeToken<ArrayList<YellLogItem>>() {
        }.getType()));
    }

    public ChatMessageListItem toChatMessageListItem() {
        ChatMessageListItem chatMessageListItem = new ChatMessageListItem();
        ArrayList<ChatMessageItem> items = new ArrayList<>();
        for (YellLogItem item : getItems()) {
            items.add(item.toChatMessageItem());
        }
        chatMessageListItem.setItems(items);
        return chatMessageListItem;
    }
}
