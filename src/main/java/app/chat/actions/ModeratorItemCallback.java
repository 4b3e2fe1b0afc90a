/*
 * Ends the fragment's loading state when a ModeratorItem request finishes. Neither the result nor
 * the error is read, and unlike the other callbacks here, the error is not passed to onLoadError.
 */
package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ModeratorItem;

import app.callback.AsyncCallback;

/**
 * The loading state is dismissed on both success and failure.
 */
public class ModeratorItemCallback extends AsyncCallback<ModeratorItem> {
  public final VideoChatFragment fragment;

  @Override
  public void onError(FenronorErrorException fenronorErrorException) {
    fragment.dismissLoading();
  }

  @Override
  public void onSuccess(ModeratorItem moderatorItem) {
    fragment.dismissLoading();
  }

  /**
   * The varargs items are forwarded unchanged to the AsyncCallback base.
   */
  public ModeratorItemCallback(VideoChatFragment videoChatFragment,ModeratorItem... moderatorItemArr){
    super(moderatorItemArr);
    this.fragment = videoChatFragment;
  }
}
