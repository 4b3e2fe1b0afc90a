/*
 * Queues an archived chat batch on the owner's archive socket, then asks its chat list requester
 * to load chats since the given chat id, with the result going to the archive callback.
 */
package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;

public final class ChatMessageAddTask implements Runnable {
    public final ArchiveListCallback owner;
    public final ChatMessageV5ListItem message;
    public final String chatId;

    public ChatMessageAddTask(ArchiveListCallback owner, ChatMessageV5ListItem message, String chatId) {
        this.owner = owner;
        this.message = message;
        this.chatId = chatId;
    }

    @Override
    public final void run() {
        SocketController.ArchiveSocket archive = owner.archive;
        // isFirst is cleared before the batch is queued.
        archive.isFirst = false;
        archive.pendingMessages.addAll(message.toChatMessageListItem().getItems());
        // owner.archive is read again instead of reusing archive, so the load request uses
        // whatever socket the owner holds at this point.
        SocketController.ArchiveSocket current = owner.archive;
        current.chatListRequester.loadChatSince(current.movieIdentifyId, chatId, null, current.archiveCallback);
    }
}
