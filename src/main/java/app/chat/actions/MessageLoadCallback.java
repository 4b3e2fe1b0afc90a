/*
 * Removes the given chat row from the fragment's list once the request succeeds, ignoring the
 * returned Item. Errors go to onLoadError and leave the row in place, the same as in
 * ChatMessageLoadCallback.
 */
package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;

import app.callback.AsyncCallback;
import app.livechat.rows.ChatMessageRow;

public class MessageLoadCallback extends AsyncCallback<Item> {
  public final VideoChatFragment fragment;

  @Override
  public void onError(FenronorErrorException fenronorErrorException) {
    fragment.onLoadError(fenronorErrorException);
  }

  @Override
  public void onSuccess(Item item) {
    fragment.removeItem(chatMessage);
  }

  public final ChatMessageRow chatMessage;

  /**
   * The Item array is forwarded unchanged to the AsyncCallback base.
   */
  public MessageLoadCallback(VideoChatFragment videoChatFragment, Item[] itemArr, ChatMessageRow chatMessageRow) {
    super(itemArr);
    this.fragment = videoChatFragment;
    this.chatMessage = chatMessageRow;
  }
}
