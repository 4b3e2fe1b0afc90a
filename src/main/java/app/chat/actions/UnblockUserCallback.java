package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ChatMessageItem;

import app.callback.AsyncCallback;

/**
 * On success, clears the item's restore flag, stops loading and resets the yell view, in that
 * order.
 */
public class UnblockUserCallback extends AsyncCallback<f0.o> {
  public final VideoChatFragment fragment;
  public final ChatMessageItem  chatItem;

  @Override
  public void onError(FenronorErrorException error) {
    fragment.onLoadError(error);
  }

  @Override
  public void onSuccess(f0.o result) {
    // The local item is updated before the loading state is dismissed.
    this.chatItem.setIsRestore(false);
    fragment.dismissLoading();
    VideoChatFragment.clearYellView(fragment);
  }

  public UnblockUserCallback(VideoChatFragment videoChatFragment, f0.o[] results, ChatMessageItem chatMessageItem) {
    super(results);
    this.fragment = videoChatFragment;
    this.chatItem = chatMessageItem;
  }
}
