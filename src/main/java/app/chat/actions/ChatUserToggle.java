/*
 * Toggles the static ChatMessageCleaner.cleanupTimestamp between a row author's user id and 0,
 * then dismisses the fragment's loading state.
 */
package app.chat.actions;

import java.util.Objects;

import app.livechat.rows.ChatMessageCleaner;
import app.livechat.rows.ChatMessageRow;

public final class ChatUserToggle {
  public final VideoChatFragment fragment;

  public final void toggleRestore(ChatMessageRow chatMessageRow) {
    VideoChatFragment fragment = this.fragment;
    Objects.requireNonNull(fragment);
    boolean isOtherUser = true;
    // Here the field is compared with a user id. Example: with the field at 42, a row by user 42
    // resets it to 0; a row by user 7 sets it to 7.
    if (ChatMessageCleaner.cleanupTimestamp == chatMessageRow.message.getUserId()) {
      isOtherUser = false;
    }
    if (isOtherUser) {
      ChatMessageCleaner.cleanupTimestamp = chatMessageRow.message.getUserId();
    } else {
      ChatMessageCleaner.cleanupTimestamp = 0L;
    }
    fragment.dismissLoading();
  }

  public ChatUserToggle(VideoChatFragment videoChatFragment) {
    this.fragment = videoChatFragment;
  }
}
