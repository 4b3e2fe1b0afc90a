/*
 * Reacts to each new MoviePlayPagePermission. It updates the permission frame and sends any
 * pending chat. If chat permission is granted and the client is not connected, it connects the
 * chat.
 */
package app.chat.actions;

import androidx.lifecycle.Observer;

import jp.co.bravolix.openrecviewapp.legacy.network.model.MoviePlayPagePermission;

public final class PermissionObserver implements Observer<MoviePlayPagePermission> {
  public final VideoChatFragment fragment;

  @Override
  public final void onChanged(MoviePlayPagePermission moviePlayPagePermission) {
    VideoChatFragment fragment = this.fragment;
    fragment.updatePermissionFrame();
    fragment.sendPendingChat();
    // The isConnected check keeps repeated permission updates from starting another connect.
    if (moviePlayPagePermission.getHasChatPermission() && !fragment.chatClient.isConnected()) {
      fragment.connectChat();
    }
  }

  public PermissionObserver(VideoChatFragment videoChatFragment) {
    this.fragment = videoChatFragment;
  }
}
