/*
 * Completion handler for a request that adds a chat author to the blacklist. A failure goes to the
 * fragment's onLoadError. Success clears the message's restore flag, ends the loading state and
 * clears the yell view through the fragment's static helper.
 */
package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

import app.callback.AsyncCallback;

public class BlockUserCallback extends AsyncCallback<kotlin.Unit> {
  public final VideoChatFragment fragment;

  public final ChatMessageItem chatItem;

  @Override
  public void onError(FenronorErrorException fenronorErrorException) {
    fragment.onLoadError(fenronorErrorException);
  }

  @Override
  public void onSuccess(kotlin.Unit result) {
    chatItem.setIsRestore(false);
    fragment.dismissLoading();
    VideoChatFragment.clearYellView(fragment);
  }

  /**
   * The results array goes unchanged to the AsyncCallback base; BlockUserClickListener2 passes an
   * empty Unit array.
   */
  public BlockUserCallback(VideoChatFragment videoChatFragment, kotlin.Unit[] results, ChatMessageItem chatMessageItem) {
    super(results);
    this.fragment = videoChatFragment;
    this.chatItem = chatMessageItem;
  }
}
