/*
 * Completes a moderator update. Success calls dismissLoading. A failure is handed to the
 * fragment's onLoadError, the same handler ModeratorAddCallback uses for its errors.
 */
package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ModeratorItem;

import app.callback.AsyncCallback;

/**
 * Success dismisses loading; an error dismisses loading and is shown, as in ModeratorAddCallback.
 */
public class ModeratorUpdateCallback extends AsyncCallback<ModeratorItem> {
  public final VideoChatFragment fragment;

  @Override
  public void onSuccess(ModeratorItem moderatorItem) {
    fragment.dismissLoading();
  }

  @Override
  public void onError(FenronorErrorException fenronorErrorException) {
    fragment.onLoadError(fenronorErrorException);
  }

  /**
   * The varargs array is forwarded unchanged to the AsyncCallback base.
   */
  public ModeratorUpdateCallback(VideoChatFragment videoChatFragment, ModeratorItem... moderatorItemArr) {
    super(moderatorItemArr);
    this.fragment = videoChatFragment;
  }
}
