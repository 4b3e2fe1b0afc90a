/*
 * Retry button listener tied to the activity's RetryRunnable; a click asks the activity's
 * VideoPlayerViewModel to refresh with a fixed set of RefreshParams.
 */
package app.fenronor.video.listeners;

import android.content.DialogInterface;

import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerViewModel;

public final class PlayerRetryClickListener implements DialogInterface.OnClickListener {
    public final VideoPlayerActivity.RetryRunnable listener;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        VideoPlayerActivity.RetryRunnable retryRunnable = listener;
        // New params are built on each click, so every click calls refresh again.
        VideoPlayerViewModel.RefreshParams refreshParams = new VideoPlayerViewModel.RefreshParams(true, null, true, true);
        retryRunnable.activity.viewModel.getValue().refresh(refreshParams);
    }

    public PlayerRetryClickListener(VideoPlayerActivity.RetryRunnable retryRunnable) {
        listener = retryRunnable;
    }
}
