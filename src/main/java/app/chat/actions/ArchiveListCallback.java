/*
 * Receives the result of the first archive chat page request. On success it posts a
 * ChatMessageAddTask to the archive socket's handler with the cursor it was created with. On
 * failure it retries by loading chat after that cursor through the socket's regular archive
 * callback.
 */
package app.chat.actions;

import android.os.Handler;

import app.callback.AsyncCallback;
import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageV5ListItem;

public class ArchiveListCallback extends AsyncCallback<ChatMessageV5ListItem> {
  public final SocketController.ArchiveSocket archive;
  public final String cursor;

  public ArchiveListCallback(SocketController.ArchiveSocket archive, ChatMessageV5ListItem[] response,
      String cursor) {
    super(response);
    this.archive = archive;
    this.cursor = cursor;
  }

  @Override
  public void onSuccess(ChatMessageV5ListItem response) {
    Handler handler = archive.handler;
    // ArchiveSocket.stop nulls the handler, so a page that arrives after stopping is dropped here.
    if (handler != null) {
      handler.post(new ChatMessageAddTask(this, response, cursor));
    }
  }

  @Override
  public void onError(FenronorErrorException error) {
    archive.chatListRequester.loadChatSince(archive.movieIdentifyId, cursor, null,
        archive.archiveCallback);
  }
}
