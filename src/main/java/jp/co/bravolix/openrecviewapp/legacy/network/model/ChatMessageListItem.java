/*
 * Links each non-null chat message in the list to its shared cached User by calling setUser on it.
 */
package jp.co.bravolix.openrecviewapp.legacy.network.model;

public class ChatMessageListItem extends ListItem<ChatMessageItem> {

	@Override
	public void updateItems() {
		if(items != null) {
			for(ChatMessageItem i : items) {
				if (i != null)
					i.setUser();
			}
		}
	}

}
