/*
 * Refreshes the player activity's title from the chat fragment. Before that, it sets the
 * activity's queryParams to "?c=" plus the movie's identify id when a movie exists. It stops if
 * the fragment is finished or the host is not a VideoPlayerActivity.
 */
package app.chat.actions;

import androidx.fragment.app.FragmentActivity;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PlayerTitleUpdater implements Runnable {
  public final VideoChatFragment fragment;

  @Override
  public final void run() {
    if (this.fragment.finished) return;
      FragmentActivity activity = this.fragment.getActivity();
      if (activity instanceof VideoPlayerActivity) {
        VideoPlayerActivity videoPlayerActivity = (VideoPlayerActivity) activity;
        if (videoPlayerActivity.getMovie2() != null) {
          // Example: identify id abc gives queryParams "?c=abc". With no movie, the earlier
          // queryParams is kept and the title is still refreshed.
          videoPlayerActivity.queryParams = "?c=" + videoPlayerActivity.getMovie2().getIdentifyId();
        }
        videoPlayerActivity.refreshTitle();
      }
  }

  public PlayerTitleUpdater(VideoChatFragment videoChatFragment) {
    this.fragment = videoChatFragment;
  }
}
