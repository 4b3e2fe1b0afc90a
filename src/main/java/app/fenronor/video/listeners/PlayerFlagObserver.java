/*
 * LiveData observer that shows or hides the activity's loading view from each emitted Boolean,
 * passing the value as is to ViewUtil.setVisible.
 */
package app.fenronor.video.listeners;

import androidx.lifecycle.Observer;
import app.account.ViewUtil;
import jp.co.bravolix.openrecviewapp.legacy.ui.video.VideoPlayerActivity;

public final class PlayerFlagObserver implements Observer {

    public final VideoPlayerActivity activity;

    @Override
    public final void onChanged(Object obj) {
        VideoPlayerActivity videoPlayerActivity = activity;
        Boolean bool = (Boolean) obj;
        ViewUtil.setVisible(videoPlayerActivity.binding.loading, bool);
    }

    public PlayerFlagObserver(VideoPlayerActivity videoPlayerActivity) {
        activity = videoPlayerActivity;
    }
}
