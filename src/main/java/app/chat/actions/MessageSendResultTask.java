/*
 * Runnable that posts a system row for a chat message produced by a socket controller into the
 * chat fragment. If the list does not follow to the bottom, the new-message view shows the text
 * instead.
 */
package app.chat.actions;

import android.view.View;

import app.chat.ChatMessage;

public final class MessageSendResultTask implements Runnable {
    public final VideoChatFragment fragment;
    public final SocketController state;
    public final ChatMessage result;

    @Override
    public final void run() {
        VideoChatFragment frag = fragment;
        SocketController ctrl = state;
        ChatMessage chatMsg = result;
        if (!frag.finished) {
            SocketController socketCtrl = frag.socketController;
            // A result is accepted only when the fragment has no controller set or the same
            // controller is still current. Results from a controller that has since been replaced
            // are dropped.
            if (socketCtrl == null || ctrl == socketCtrl) {
                boolean tailWasVisible = frag.isLastItemVisible();
                frag.addItem(frag.createSystemItem(chatMsg));
                // When tryScrollToBottom reports no scroll, the new-message view shows this
                // message's text so it is not missed.
                if (!frag.tryScrollToBottom(tailWasVisible)) {
                    frag.newMessageView.setText(chatMsg.getMessage());
                    frag.newMessageView.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public MessageSendResultTask(VideoChatFragment videoChatFragment, SocketController socketController, ChatMessage chatMessage) {
        fragment = videoChatFragment;
        state = socketController;
        result = chatMessage;
    }
}
