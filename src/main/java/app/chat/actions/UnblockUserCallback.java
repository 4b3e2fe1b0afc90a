/*
 * Result handler for a request that removes an author from the blacklist. Success clears the
 * message's restore flag, ends loading and clears the yell view through the fragment's static
 * helper, the same as BlockUserCallback. Errors go to onLoadError.
 */
package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

import app.callback.AsyncCallback;

public class UnblockUserCallback extends AsyncCallback<kotlin.Unit> {
  public final VideoChatFragment fragment;
  public final ChatMessageItem  chatItem;

  @Override
  public void onError(FenronorErrorException error) {
    fragment.onLoadError(error);
  }

  @Override
  public void onSuccess(kotlin.Unit result) {
    this.chatItem.setIsRestore(false);
    fragment.dismissLoading();
    VideoChatFragment.clearYellView(fragment);
  }

  /**
   * The results array is forwarded to the AsyncCallback base; UnblockUserClickListener passes an
   * empty one.
   */
  public UnblockUserCallback(VideoChatFragment videoChatFragment, kotlin.Unit[] results, ChatMessageItem chatMessageItem) {
    super(results);
    this.fragment = videoChatFragment;
    this.chatItem = chatMessageItem;
  }
}
