/*
 * Result handler for a moderator request. Success scrolls the chat to the bottom, passing 100 to
 * scrollToBottom; failure goes to onLoadError.
 */
package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.Item;

import app.callback.AsyncCallback;

public class ModeratorAddCallback extends AsyncCallback<Item> {
  public final VideoChatFragment fragment;

  @Override
  public void onError(FenronorErrorException fenronorErrorException) {
    fragment.onLoadError(fenronorErrorException);
  }

  @Override
  public void onSuccess(Item item) {
    fragment.scrollToBottom(100);
  }

  /**
   * The varargs items are forwarded unchanged to the AsyncCallback base.
   */
  public ModeratorAddCallback(VideoChatFragment videoChatFragment, Item... items) {
    super(items);
    this.fragment = videoChatFragment;
  }
}
