/*
 * Runnable that hands a received yell to the fragment's yell ticker as a row marked with the movie
 * user id and a mute flag. It does nothing when the ticker view is absent.
 */
package app.chat.actions;

import app.callbacks.chat.YellTickerView;
import app.livechat.rows.ChatMessageRow;
import app.livechat.rows.YellChatMessageViewHolder.YellMessageItem;

import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

public final class YellSendTask implements Runnable {
    public final VideoChatFragment fragment;
    public final ChatMessageItem message;

    @Override
    public final void run() {
        VideoChatFragment frag = fragment;
        ChatMessageItem chatMsg = message;
        YellTickerView yellTicker = frag.yellView;
        if (yellTicker != null) {
            SocketController socketCtrl = frag.socketController;
            // While a socket controller exists the yell is not queued here. The ticker only
            // records hasReceivedYell.
            if (socketCtrl != null) {
                yellTicker.hasReceivedYell = true;
                return;
            }
            // 13: row type of CHAT_YELL
            ChatMessageRow item =
                    new YellMessageItem(13, chatMsg);
            item.userId = frag.getMovieUserId();
            // The row is muted when the message itself is muted or its sender is blacklisted in
            // this fragment.
            item.channelMuted = chatMsg.isMessageMute()
                    || frag.isBlacklisted(chatMsg.getUserId());
            yellTicker.enqueueYell(item);
        }
    }

    public YellSendTask(VideoChatFragment videoChatFragment, ChatMessageItem chatMessageItem) {
        fragment = videoChatFragment;
        message = chatMessageItem;
    }
}
