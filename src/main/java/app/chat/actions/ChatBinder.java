/*
 * Holds the VideoChatFragment as a poll action listener and declares no methods of its own.
 */
package app.chat.actions;

import app.livechat.rows.PollChatMessageViewHolder;

public final class ChatBinder implements PollChatMessageViewHolder.PollActionListener {
  public final VideoChatFragment fragment;

  public ChatBinder(VideoChatFragment videoChatFragment) {
      this.fragment = videoChatFragment;
  }
}
