/*
 * Runs when deletion is confirmed in a dialog for one chat row and picks one of three paths from
 * the message. A chat id of 0 or less is only removed from the fragment's own list. An
 * authenticated message goes through the chat API's loadChat, and any other message gets a
 * hand-built request to the movie's chats endpoint. Both server paths report to a
 * MessageLoadCallback built with the fragment and row.
 */
package app.chat.actions;

import android.content.DialogInterface;

import java.util.Objects;

import app.account.DebugLog;
import app.api.controller.ApiClient;
import app.endpoints.ServiceUrls;
import app.livechat.rows.ChatMessageRow;
import app.strings.StringHelper;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;

public final class DeleteChatMessageListener implements DialogInterface.OnClickListener {
    public final VideoChatFragment fragment;
    public final ChatMessageRow chatMessage;

    public DeleteChatMessageListener(VideoChatFragment fragment, ChatMessageRow chatMessage) {
        this.fragment = fragment;
        this.chatMessage = chatMessage;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        Objects.requireNonNull(fragment);
        DebugLog.debug("VideoChatFragment", "deleteChatMessage:" + chatMessage.message.getChatId() + ", idf:" + fragment.identifyId);
        // With a chat id of 0 or less no request is sent at all.
        if (chatMessage.message.getChatId() <= 0L) {
            fragment.removeLocalChatMessage(chatMessage);
        } else if (chatMessage.message.isAuthenticated()) {
            fragment.chatApi.loadChat(fragment.identifyId, chatMessage.message.getChatId(), new MessageLoadCallback(fragment, new Item[0], chatMessage));
        } else {
            ApiClient api = fragment.chatApi;
            String identifyId = fragment.identifyId;
            long chatId = chatMessage.message.getChatId();
            MessageLoadCallback callback = new MessageLoadCallback(fragment, new Item[0], chatMessage);
            Objects.requireNonNull(api);
            StringBuilder builder = new StringBuilder();
            // Builds apiBaseUrl + everyone/api/v5/movies/<identifyId>/chats/, and the numeric id
            // is appended next; identifyId abc with chatId 42 gives .../movies/abc/chats/42.
            StringHelper.appendFourStrings(builder, ServiceUrls.apiBaseUrl, "everyone/api/v5/movies/", identifyId, "/chats/");
            // Request kind 6 is passed to createRequest as is, and the queued request reports to
            // the same callback type as the authenticated path.
            api.enqueue(api.createRequest(6, builder.append(chatId).toString(), callback));
        }
    }
}
