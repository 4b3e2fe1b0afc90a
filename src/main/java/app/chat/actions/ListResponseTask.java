/*
 * Runs on the archive socket's handler after a chat page arrives. It appends the page's converted
 * items to the socket's pending messages, then reschedules the progress updater at once so those
 * messages are checked against the player position without waiting for the next 500 ms tick.
 */
package app.chat.actions;

import app.account.DebugLog;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;

public class ListResponseTask implements Runnable {
  public final SocketController.ArchiveSocket.ArchiveCallback callback;
  public final ChatMessageV5ListItem response;

  public ListResponseTask(SocketController.ArchiveSocket.ArchiveCallback callback,
      ChatMessageV5ListItem response) {
    this.callback = callback;
    this.response = response;
  }

  @Override
  public void run() {
    int size = response.getItems().size();
    DebugLog.verbose(SocketController.TAG, "Archive.onListResponse size:" + size, false);
    // An empty page adds nothing, but the updater is still rescheduled below.
    if (0 < size) {
      callback.archiveSocket.pendingMessages.addAll(response.toChatMessageListItem().getItems());
    }

    SocketController.ArchiveSocket archive = callback.archiveSocket;
    if (archive.handler != null) {
      // Removing before posting leaves one queued progressUpdater instead of two interleaved
      // loops.
      archive.handler.removeCallbacks(archive.progressUpdater);
      archive.handler.post(archive.progressUpdater);
    }
  }
}
