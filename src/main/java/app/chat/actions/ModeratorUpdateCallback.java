package app.chat.actions;

import jp.co.bravolix.openrecviewapp.legacy.network.FenronorErrorException;
import jp.co.bravolix.openrecviewapp.legacy.network.model.ModeratorItem;

import app.callback.AsyncCallback;

/**
 * As with ModeratorItemCallback, only success dismisses loading, and errors are silent.
 */
public class ModeratorUpdateCallback extends AsyncCallback<ModeratorItem> {
  public final VideoChatFragment fragment;

  @Override
  public void onSuccess(ModeratorItem moderatorItem) {
    fragment.dismissLoading();
  }

  @Override
  public void onError(FenronorErrorException fenronorErrorException) {
  }

  public ModeratorUpdateCallback(VideoChatFragment videoChatFragment, ModeratorItem... moderatorItemArr) {
    super(moderatorItemArr);
    this.fragment = videoChatFragment;
  }
}
