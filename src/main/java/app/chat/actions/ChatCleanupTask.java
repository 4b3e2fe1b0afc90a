/*
 * Runnable that removes short-lived rows from the fragment's chat list: the melvaRoItem row, badge
 * rows, poll message rows and the log row. Each reference is set to null after its row is removed,
 * so a later run skips it. Nothing happens once the fragment is finished or detached.
 */
package app.chat.actions;

import app.list.rows.RowItem;
import app.livechat.rows.PollChatMessageViewHolder;

public final class ChatCleanupTask implements Runnable {
  public final VideoChatFragment fragment;

    @Override
    public final void run() {
      if (fragment.finished || !fragment.attached) {
        return;
      }
      if (fragment.melvaRoItem != null) {
        fragment.removeItem(fragment.melvaRoItem);
        fragment.melvaRoItem = null;
      }
      fragment.removeBadgeItem();
      if (fragment.badgeResetItem != null) {
        fragment.removeItem(fragment.badgeResetItem);
        fragment.badgeResetItem = null;
      }
      if (fragment.hasPollItems) {
        // Iterates from the last index downward. If removeItem drops the row from adapter.items,
        // the indices still to be visited do not shift.
        for (int i = fragment.adapter.getItemCount(); --i >= 0; ) {
          RowItem item = fragment.adapter.items.get(i);
          if (item instanceof PollChatMessageViewHolder.PollMessageItem) {
            fragment.removeItem(item);
          }
        }
        // The flag is cleared, so the poll scan runs again only after hasPollItems is set again.
        fragment.hasPollItems = false;
      }
      if (fragment.logItem != null) {
        fragment.removeItem(fragment.logItem);
        fragment.logItem = null;
      }
    }

    public ChatCleanupTask(VideoChatFragment videoChatFragment) {
    super();
    this.fragment = videoChatFragment;
  }
}
