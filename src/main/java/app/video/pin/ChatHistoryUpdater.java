/*
 * Merges a page of older chat history into the chat view's adapter and runs as a task posted by
 * ChatLoadCallback. Each message becomes either a system row or, through createChatItem, a chat
 * row, and rows that createChatItem rejects are dropped. The single log row is then moved to the
 * very top, the whole list is rebound and the view scrolls to the newest entry.
 */
package app.video.pin;

import app.chat.viewholder.SystemMessageHolder;
import app.livechat.rows.ChatMessageRow;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ListItem;

public class ChatHistoryUpdater implements Runnable {
    public final ChatMessageV5ListItem item;
    public final VideoPinChatView.ChatLoadCallback owner;

    public ChatHistoryUpdater(VideoPinChatView.ChatLoadCallback owner, ChatMessageV5ListItem model) {
        this.owner = owner;
        item = model;
    }

    @Override
    public void run() {
        if (item != null && item.getItems().size() > 0) {
            ListItem listItem = item.toChatMessageListItem();

            // Older messages are prepended, so walk the list from the end.
            for (int i = listItem.getItems().size() - 1; i >= 0; i--) {
                // Example: history [a, b, c] over existing rows [x] gives [c, x], then [b, c, x],
                // then [a, b, c, x], so the page keeps its own order ahead of the older content.
                ChatMessageItem model = (ChatMessageItem) listItem.getItems().get(i);
                if (model.isSystemMessage()) {
                    owner.view.adapter.items.add(0, new SystemMessageHolder.SystemMessageRowItem(VideoPinChatView.MessageType.CHAT_SYSTEM.ordinal(), model.toChatSystemMessage()));
                    continue;
                }
                ChatMessageRow item = VideoPinChatView.createChatItem(owner.view, model);
                if (item != null) {
                    owner.view.adapter.items.add(0, item);
                }
            }

            // Removing the row before inserting it keeps exactly one log row, even when it was
            // already somewhere in the list.
            owner.view.adapter.items.remove(owner.view.logItem);
            owner.view.adapter.items.add(0, owner.view.logItem);

            owner.view.adapter.notifyDataSetChanged();
            owner.view.scrollToLatest();
        }
    }
}
