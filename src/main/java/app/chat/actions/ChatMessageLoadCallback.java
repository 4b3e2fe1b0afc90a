/*
 * Callback for a request tied to one chat row. On success the row is removed from the fragment's
 * list, whatever Item comes back. On failure the error goes to onLoadError and the row stays.
 */
package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;

import app.callback.AsyncCallback;
import app.livechat.rows.ChatMessageRow;

public class ChatMessageLoadCallback extends AsyncCallback<Item> {
  public final VideoChatFragment fragment;

  @Override
  public void onError(FenronorErrorException fenronorErrorException) {
    fragment.onLoadError(fenronorErrorException);
  }

  public final ChatMessageRow chatMessage;

  @Override
  public void onSuccess(Item item) {
    fragment.removeItem(chatMessage);
  }

  /**
   * The Item array is forwarded unchanged to the AsyncCallback base.
   */
  public ChatMessageLoadCallback(VideoChatFragment videoChatFragment, Item[] itemArr, ChatMessageRow chatMessageRow) {
    super(itemArr);
    this.fragment = videoChatFragment;
    this.chatMessage = chatMessageRow;
  }
}
